package I2;

/** Stand-in for the media library's parser exception (malformed media data). */
public final class p0_2 extends Exception {
  public p0_2(String message, Throwable cause) {
    super(message, cause);
  }

  /** A malformed-container error: cause first, then the message. */
  public static p0_2 a(Throwable cause, String message) {
    // Unlike the library's ParserException, no malformed flag or data type is kept.
    return new p0_2(message, cause);
  }
}
