package D4;

/**
 * Stand-in for the barcode library's perspective transform: a 3x3 projective matrix m applied to
 * row vectors [x y 1].
 */
public final class g_2 {
  private final float[] m;

  private g_2(float[] m) {
    this.m = m;
  }

  /** The transform that maps the quadrilateral (x0,y0)..(x3,y3) onto (u0,v0)..(u3,v3). */
  public static g_2 a(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
      float u0, float v0, float u1, float v1, float u2, float v2, float u3, float v3) {
    float[] toSource = square(x0, y0, x1, y1, x2, y2, x3, y3);
    return new g_2(times(adjoint(toSource), square(u0, v0, u1, v1, u2, v2, u3, v3)));
  }

  /** Transforms the points (x, y pairs) in place. */
  public void b(float[] points) {
    // An odd-length array throws here at its last element; zxing's transformPoints stops before an
    // unpaired last value.
    for (int i = 0; i < points.length; i += 2) {
      float x = points[i];
      float y = points[i + 1];
      float w = m[2] * x + m[5] * y + m[8];
      points[i] = (m[0] * x + m[3] * y + m[6]) / w;
      points[i + 1] = (m[1] * x + m[4] * y + m[7]) / w;
    }
  }

  /** Maps the unit square corners (0,0) (1,0) (1,1) (0,1) onto the four points. */
  private static float[] square(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
    float dx3 = x0 - x1 + x2 - x3;
    float dy3 = y0 - y1 + y2 - y3;
    float g = 0;
    float h = 0;
    if (dx3 != 0 || dy3 != 0) {
      float dx1 = x1 - x2;
      float dx2 = x3 - x2;
      float dy1 = y1 - y2;
      float dy2 = y3 - y2;
      float den = dx1 * dy2 - dx2 * dy1;
      g = (dx3 * dy2 - dx2 * dy3) / den;
      h = (dx1 * dy3 - dx3 * dy1) / den;
    }
    return new float[] {x1 - x0 + g * x1, y1 - y0 + g * y1, g, x3 - x0 + h * x3, y3 - y0 + h * y3, h, x0, y0, 1};
  }

  private static float[] adjoint(float[] a) {
    return new float[] {
      a[4] * a[8] - a[5] * a[7], a[2] * a[7] - a[1] * a[8], a[1] * a[5] - a[2] * a[4],
      a[5] * a[6] - a[3] * a[8], a[0] * a[8] - a[2] * a[6], a[2] * a[3] - a[0] * a[5],
      a[3] * a[7] - a[4] * a[6], a[1] * a[6] - a[0] * a[7], a[0] * a[4] - a[1] * a[3]};
  }

  private static float[] times(float[] a, float[] b) {
    float[] r = new float[9];
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        r[i * 3 + j] = a[i * 3] * b[j] + a[i * 3 + 1] * b[3 + j] + a[i * 3 + 2] * b[6 + j];
      }
    }
    return r;
  }
}
