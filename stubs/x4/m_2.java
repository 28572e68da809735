package x4;

/** Stand-in for the barcode library's result point: a point in image pixels. */
public class m_2 {
  public final float a;
  public final float b;

  public m_2(float x, float y) {
    this.a = x;
    this.b = y;
  }

  /** Distance between two points. */
  public static float a(m_2 first, m_2 second) {
    return (float) Math.hypot(first.a - second.a, first.b - second.b);
  }
}
