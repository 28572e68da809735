package I2;

/** Stand-in for the media library's timeline: periods by uid, each with its position in the window. */
public class O0_2 {
  public final Object[] uids;
  public final long[] positionsInWindowUs;

  public O0_2(Object[] uids, long[] positionsInWindowUs) {
    this.uids = uids;
    this.positionsInWindowUs = positionsInWindowUs;
  }

  /** Whether the timeline is empty. */
  public boolean q() {
    return uids.length == 0;
  }

  /** Fills the period of the given uid. */
  public M0_2 h(Object uid, M0_2 period) {
    int index = java.util.Arrays.asList(uids).indexOf(uid);
    if (index < 0) throw new IllegalArgumentException("no period " + uid);
    period.a = uid;
    period.t = positionsInWindowUs[index];
    return period;
  }
}
