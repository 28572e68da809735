package n3;

import java.util.List;

/** Stand-in for the media library's Subtitle: cues at sorted event times. */
public interface g_2 {
  /** Index of the first event time after timeUs, or -1. */
  int a(long timeUs);

  /** Event time at an index. */
  long e(int index);

  /** Cues shown at timeUs. */
  List k(long timeUs);

  /** Number of event times. */
  int q();
}
