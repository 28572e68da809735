package J2;

/** Stand-in for the media library's analytics event (kind 6: video decoder released, 22: video codec error). */
public final class c_2 implements A3.ListenerSet.Event {
  public final a_2 a;
  public final Object b;
  public final int c;

  public c_2(a_2 eventTime, Object value, int kind) {
    this.a = eventTime;
    this.b = value;
    this.c = kind;
  }

  @Override
  public void invoke(Object listener) {
    AnalyticsListener l = (AnalyticsListener) listener;
    if (c == 6) l.onVideoDecoderReleased(a, (String) b);
    else if (c == 22) l.onVideoCodecError(a, (Exception) b);
  }
}
