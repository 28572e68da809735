package W0;

import android.content.Context;

/** Stand-in for the work library's Trackers: b charging, c battery not low, s network, t storage not low. */
public class i_2 {
  public final U0.f_2 b;
  public final U0.f_2 c;
  public final U0.f_2 s;
  public final U0.f_2 t;

  public i_2(Context context) {
    Context app = context.getApplicationContext();
    this.b = new U0.a_2(app, 0);
    this.c = new U0.a_2(app, 1);
    this.s = new U0.g_2(app);
    this.t = new U0.a_2(app, 2);
  }
}
