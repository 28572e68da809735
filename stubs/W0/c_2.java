package W0;

import android.os.Handler;

/** Stand-in for the media library's renderer event dispatcher: the handler and the listener (c) it calls. */
public final class c_2 {
  public final Handler b;
  public final Object c;

  public c_2(Handler handler, Object listener) {
    this.b = handler;
    this.c = listener;
  }
}
