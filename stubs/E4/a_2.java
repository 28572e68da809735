package E4;

/** Stand-in for the barcode library's white rectangle detector; it needs a 10x10 box at the image centre. */
public final class a_2 {
  public a_2(D4.b_2 image) throws x4.g_2 {
    if (image.a / 2 - 5 < 0 || image.b / 2 - 5 < 0 || image.a / 2 + 5 >= image.a || image.b / 2 + 5 >= image.b) {
      throw new x4.g_2();
    }
  }
}
