package J2;

/** Stand-in for the media library's analytics event time. */
public final class a_2 {
  public final long a;

  public a_2(long realtimeMs) {
    this.a = realtimeMs;
  }
}
