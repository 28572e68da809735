package A3;

import android.util.Log;

/** Stand-in for the media library's log and argument checks. */
public final class a_2 {
  /** Logs a warning. */
  public static void E(String tag, String message) {
    Log.w(tag, message);
  }

  /** Logs a warning with its cause. */
  public static void F(String tag, String message, Throwable t) {
    Log.w(tag, message, t);
  }

  /** Throws IllegalArgumentException when the expression is false. */
  public static void e(boolean expression) {
    if (!expression) throw new IllegalArgumentException();
  }

  /** Throws IllegalStateException when the expression is false. */
  public static void j(boolean expression) {
    if (!expression) throw new IllegalStateException();
  }

  /** Logs an error with its cause. */
  public static void q(String tag, String message, Throwable t) {
    Log.e(tag, message, t);
  }
}
