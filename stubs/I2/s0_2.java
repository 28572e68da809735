package I2;

/** Stand-in for the media library's playback info: timeline, period id, requested position (d) and position (r). */
public final class s0_2 {
  public final O0_2 a;
  public final l3.u_2 b;
  public final long d;
  public final long r;

  public s0_2(O0_2 timeline, l3.u_2 periodId, long requestedContentPositionUs, long positionUs) {
    this.a = timeline;
    this.b = periodId;
    this.d = requestedContentPositionUs;
    this.r = positionUs;
  }
}
