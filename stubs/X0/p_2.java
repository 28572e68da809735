package X0;

/** Stand-in for the work library's runnable that stops one piece of work on the task executor. */
public final class p_2 implements Runnable {
  public final O0.g_2 a;
  public final O0.l_2 b;
  public final boolean c;
  public final int d;

  public p_2(O0.g_2 processor, O0.l_2 token, boolean stopInForeground, int reason) {
    this.a = processor;
    this.b = token;
    this.c = stopInForeground;
    this.d = reason;
  }

  /**
   * c is kept but never read; the work library calls stopForegroundWork when it is set and
   * stopWork otherwise.
   */
  @Override
  public void run() {
    // This processor stops foreground and background work the same way.
    a.i(b, d);
  }
}
