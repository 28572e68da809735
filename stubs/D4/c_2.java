package D4;

/** Stand-in for the barcode library's raw camera frame: width, height and YUV bytes. */
public final class c_2 {
  public final int a;
  public final int b;
  public final byte[] c;

  public c_2(int width, int height, byte[] data) {
    this.a = width;
    this.b = height;
    this.c = data;
  }
}
