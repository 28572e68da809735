package H;

import android.content.Context;

/** Stand-in for the core library's context helpers. */
public final class j_2 {
  /** The permission check result, PackageManager.PERMISSION_GRANTED or DENIED. */
  public static int a(Context context, String permission) {
    // Needs API 23, unlike ContextCompat, which calls checkPermission with the process ids.
    return context.checkSelfPermission(permission);
  }
}
