package I2;

/** Stand-in for the media library's player listener (the events the code sends). */
public interface PlayerListener {
  default void onVideoSizeChanged(B3.F_2 videoSize) {}

  default void onPositionDiscontinuity(int reason, long windowStartPositionUs) {}
}
