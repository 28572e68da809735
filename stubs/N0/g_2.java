package N0;

import android.app.Notification;

/** Stand-in for the work library's ForegroundInfo: the notification of a foreground worker. */
public final class g_2 {
  public final int a;
  public final Notification b;

  public g_2(int notificationId, Notification notification) {
    this.a = notificationId;
    this.b = notification;
  }
}
