package O0;

/** Stand-in for the work library's worker wrapper: E is the future of the worker's result. */
public final class t_2 {
  public final Y0.k E = new Y0.k();
  public static final String G = N0.q_2.f("WorkerWrapper");
  /** The work, its worker and the worker's result once collected. */
  public W0.o_2 c;
  public androidx.work.ListenableWorker s;
  public N0.o_2 u;
  /** Completes with u when the work has finished. */
  public final Y0.k F = new Y0.k();

  /** The work has finished. */
  public void b() {
    F.j(u);
  }
}
