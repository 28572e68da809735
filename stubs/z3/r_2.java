package z3;

/** Stand-in for the media library's bandwidth meter: follows the network type it is told of. */
public class r_2 {
  public int networkType;

  /** The network type changed. */
  public synchronized void a(int networkType) {
    this.networkType = networkType;
  }
}
