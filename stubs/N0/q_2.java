package N0;

import android.util.Log;

/** Stand-in for the work library's Logger: writes to android.util.Log from level a upwards. */
public final class q_2 {
  private static q_2 instance;
  /** The lowest android.util.Log level written. */
  public int a = Log.DEBUG;

  public static synchronized q_2 d() {
    if (instance == null) instance = new q_2();
    return instance;
  }

  /** The log tag for a class name, cut to the 23 characters Log allows. */
  public static String f(String name) {
    String tag = "WM-" + name;
    return tag.length() > 23 ? tag.substring(0, 23) : tag;
  }

  /** Debug. */
  public void a(String tag, String message) {
    if (a <= Log.DEBUG) Log.d(tag, message);
  }

  /** Error. */
  public void b(String tag, String message) {
    if (a <= Log.ERROR) Log.e(tag, message);
  }

  /** Error with its cause. */
  public void c(String tag, String message, Throwable cause) {
    if (a <= Log.ERROR) Log.e(tag, message, cause);
  }
}
