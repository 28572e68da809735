package androidx.work;

/** Stand-in for the work library's CoroutineWorker: its job is cancelled when its future is. */
public abstract class CoroutineWorker extends ListenableWorker {
  public final L5.Y_2 job = new L5.Y_2();
  public final Y0.k future = new Y0.k();

  /**
   * d is not overridden, so this worker's work fails with UnsupportedOperationException.
   */
  public CoroutineWorker(WorkerParameters parameters) {
    this.b = parameters;
    future.h(new app.render.DispatchRunnable(5, this), parameters.b);
  }
}
