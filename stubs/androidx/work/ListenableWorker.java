package androidx.work;

/** Stand-in for the work library's ListenableWorker: a worker whose results come as futures. */
public class ListenableWorker {
  /** The work's id and background executor. */
  public WorkerParameters b;

  /** Starts the work; the future gets its N0.o_2 result. Workers override it. */
  public o4.a_2 d() {
    // The library's startWork is abstract; here a worker that does not override it fails.
    Y0.k future = new Y0.k();
    future.k(new UnsupportedOperationException("No work in " + getClass().getName()));
    return future;
  }

  /** The foreground info future; workers that run in the foreground override it. */
  public o4.a_2 a() {
    Y0.k future = new Y0.k();
    future.k(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
    return future;
  }
}
