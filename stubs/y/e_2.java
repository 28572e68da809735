package y;

/** Stand-in for a library's string-building helpers. */
public final class e_2 {
  public static StringBuilder b(String text) {
    return new StringBuilder(text);
  }

  public static StringBuilder c(String first, String second) {
    return new StringBuilder(first).append(second);
  }
}
