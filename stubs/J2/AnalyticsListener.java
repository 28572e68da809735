package J2;

/** Stand-in for the media library's analytics listener (the events the code sends). */
public interface AnalyticsListener {
  default void onVideoDecoderReleased(a_2 eventTime, String decoderName) {}

  default void onVideoCodecError(a_2 eventTime, Exception error) {}

  default void onAudioDecoderReleased(a_2 eventTime, String decoderName) {}

  default void onAudioDisabled(a_2 eventTime, M2.d_2 counters) {}

  default void onPlayerReleased(a_2 eventTime) {}
}
