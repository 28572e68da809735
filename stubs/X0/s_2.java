package X0;

/** Stand-in for the work library's foreground-info runnable: a is its future, s the worker. */
public class s_2 {
  public final Y0.k a = new Y0.k();
  public final androidx.work.ListenableWorker s;
  public static final String v = N0.q_2.f("WorkForegroundRunnable");
  /** The context, the work and the updater that shows its foreground info. */
  public android.content.Context b;
  public W0.o_2 c;
  public N0.h_2 t;

  public s_2(androidx.work.ListenableWorker worker) {
    this.s = worker;
  }
}
