package c5;

/** Stand-in for the barcode library's source data: the frame, its image format and rotation (degrees). */
public final class s_2 {
  public final D4.c_2 a;
  public final int b;
  public final int c;

  public s_2(D4.c_2 frame, int imageFormat, int rotation) {
    this.a = frame;
    this.b = imageFormat;
    this.c = rotation;
  }
}
