package I2;

/** Stand-in for the media library's playlist timeline: the child timelines' periods one after another. */
public final class C0_2 extends O0_2 {
  public final O0_2[] y;

  public C0_2(O0_2[] children, Object[] uids, long[] positionsInWindowUs) {
    super(uids, positionsInWindowUs);
    this.y = children;
  }
}
