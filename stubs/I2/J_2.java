package I2;

/** Stand-in for the media library's playback-thread player. */
public final class J_2 {
}
