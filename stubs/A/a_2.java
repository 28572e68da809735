package A;

/** Stand-in for a library's string helpers. */
public final class a_2 {
  /** Concatenates two strings. */
  public static String n(String first, String second) {
    return first + second;
  }
}
