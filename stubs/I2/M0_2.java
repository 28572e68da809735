package I2;

/** Stand-in for the media library's timeline period: t is its position in the window (us). */
public final class M0_2 {
  public Object a;
  public long t;
}
