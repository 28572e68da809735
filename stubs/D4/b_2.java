package D4;

/** Stand-in for the barcode library's bit matrix: width a, height b, one bit per pixel (true is black). */
public final class b_2 {
  public final int a;
  public final int b;
  private final boolean[] bits;

  public b_2(int width, int height) {
    this.a = width;
    this.b = height;
    // There is no check here for sizes below 1, which zxing's BitMatrix rejects.
    this.bits = new boolean[width * height];
  }

  public boolean b(int x, int y) {
    return bits[y * a + x];
  }

  public void set(int x, int y) {
    bits[y * a + x] = true;
  }
}
