package A3;

/** Stand-in for the media library's network type observer: holds the last network type seen. */
public final class F_2 {
  private int networkType;

  public F_2(int networkType) {
    this.networkType = networkType;
  }

  /** The current network type. */
  public synchronized int p() {
    return networkType;
  }
}
