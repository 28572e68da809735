package X0;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

/** Stand-in for the work library's foreground update: posts the work's notification, then completes the future. */
public final class t_2 implements Runnable {
  public final u_2 a;
  public final Y0.k b;
  public final UUID c;
  public final N0.g_2 d;
  public final Context e;

  public t_2(u_2 updater, Y0.k future, UUID workId, N0.g_2 info, Context context) {
    this.a = updater; this.b = future; this.c = workId; this.d = info; this.e = context;
  }

  @Override
  public void run() {
    try {
      // Posts the notification itself; the work library instead moves the work to the foreground
      // through its processor and starts its foreground service.
      e.getSystemService(NotificationManager.class).notify(c.toString(), d.a, d.b);
      b.j(null);
    } catch (Throwable t) {
      b.k(t);
    }
  }
}
