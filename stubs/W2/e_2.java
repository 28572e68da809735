package W2;

/** Stand-in for the media library's MP4 sample-size box reader. */
public interface e_2 {
  /** The fixed sample size, or -1 when sizes vary. */
  int a();

  /** The sample count. */
  int b();

  /** The next sample's size. */
  int c();
}
