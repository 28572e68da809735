package H;

import android.os.IBinder;

import java.lang.reflect.Method;

/** Stand-in for the core library's activity recreator: the platform's hidden performStopActivity methods, null when missing. */
public final class i_2 {
  public static Method d = find(IBinder.class, boolean.class, String.class);
  public static Method e = find(IBinder.class, boolean.class);

  private static Method find(Class<?>... parameters) {
    try {
      Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
      method.setAccessible(true);
      return method;
    } catch (Throwable t) {
      return null;
    }
  }
}
