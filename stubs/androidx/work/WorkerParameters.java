package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/** Stand-in for the work library's WorkerParameters: the work's id and the worker's background executor. */
public final class WorkerParameters {
  public final UUID a;
  public final Executor b;
  /** The input data and the factory that makes workers by class name. */
  public Data mInputData = new Data();
  public app.work.WorkerCreator mWorkerFactory = new app.work.WorkerCreator();

  public WorkerParameters(UUID id, Executor backgroundExecutor) {
    this.a = id;
    this.b = backgroundExecutor;
  }
}
