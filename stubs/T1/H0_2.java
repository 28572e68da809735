package T1;

/** Stand-in for a library's Kotlin cast helper. */
public final class H0_2 {
  /** Checks that the lifecycle callback entry is present. */
  public static void t(Object entry) {
    java.util.Objects.requireNonNull(entry);
  }
}
