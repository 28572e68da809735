package T;

/** Stand-in for the core library's insets: left, top, right, bottom. */
public final class x0_2 {
  public final int a;
  public final int b;
  public final int c;
  public final int d;

  public x0_2(int left, int top, int right, int bottom) {
    this.a = left;
    this.b = top;
    this.c = right;
    this.d = bottom;
  }
}
