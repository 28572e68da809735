package I2;

/** Stand-in for the media library's analytics event (kind 23: audio decoder released). */
public final class I0_2 implements A3.ListenerSet.Event {
  public final J2.a_2 a;
  public final Object b;
  public final int c;

  public I0_2(J2.a_2 eventTime, Object value, int kind) {
    this.a = eventTime;
    this.b = value;
    this.c = kind;
  }

  @Override
  public void invoke(Object listener) {
    if (c == 23) ((J2.AnalyticsListener) listener).onAudioDecoderReleased(a, (String) b);
  }
}
