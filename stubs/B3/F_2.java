package B3;

/** Stand-in for the media library's video size. */
public final class F_2 {
  public final int a;
  /**
   * There is no pixel aspect ratio here, unlike the library's VideoSize.
   */
  public final int b;

  public F_2(int width, int height) {
    this.a = width;
    this.b = height;
  }
}
