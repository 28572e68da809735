package androidx.work;

import app.sharetarget.tasks.DispatchTask;

/** Stand-in for the work library's Worker: a ListenableWorker whose work runs on the background executor. */
public abstract class Worker extends ListenableWorker {
  public Worker(WorkerParameters parameters) {
    // d keeps its failing default; the library's Worker runs doWork.
    this.b = parameters;
  }

  /** A plain worker gives no foreground info: the future fails on the background executor. */
  @Override
  public o4.a_2 a() {
    Y0.k future = new Y0.k();
    b.b.execute(new DispatchTask(this, 10, future));
    return future;
  }
}
