package E4;

/** Stand-in for the barcode library's white rectangle detector; it needs a 10x10 box at the image centre. */
public final class a_2 {
  public final D4.b_2 a;
  public final int b;
  public final int c;
  public final int d;
  public final int e;

  public a_2(D4.b_2 image) throws x4.g_2 {
    this.a = image;
    this.b = image.a / 2 - 5;
    this.c = image.a / 2 + 5;
    this.d = image.b / 2 - 5;
    this.e = image.b / 2 + 5;
    if (b < 0 || d < 0 || c >= image.a || e >= image.b) {
      throw new x4.g_2();
    }
  }
}
