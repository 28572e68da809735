package I2;

/** Stand-in for the media library's media source holder: its uid and current timeline. */
public final class C_2 {
  public final Object a;
  public O0_2 b;

  public C_2(Object uid) {
    this.a = uid;
  }
}
