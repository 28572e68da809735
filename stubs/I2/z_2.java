package I2;

/** Stand-in for the media library's video-size-changed event. */
public final class z_2 implements A3.ListenerSet.Event {
  public final B3.F_2 a;

  public z_2(B3.F_2 videoSize) {
    this.a = videoSize;
  }

  @Override
  public void invoke(Object listener) {
    ((PlayerListener) listener).onVideoSizeChanged(a);
  }
}
