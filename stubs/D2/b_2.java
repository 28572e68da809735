package D2;

/** Stand-in for the image library's byte reader. */
public interface b_2 {
  /** The next byte, or -1 at the end. */
  int a();

  /** Starts again from the first byte. */
  void reset();
}
