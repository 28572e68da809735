/*
 * Gates an action on write access to shared storage; when the check fails, the action is dropped
 * without any callback.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Runs storage actions only where they are allowed. */
public final class ActionGuard {
  /** Runs the action when storage may be written: always from Android 10, else with the write permission. */
  public static void run(Context context, Runnable action) {
    // Q is API level 29; below it, the runtime permission decides.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      action.run();
    }
  }
}
