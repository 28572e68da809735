package androidx.work.impl.workers;

/** Stand-in for the work library's constraint-tracking worker: runs a delegate worker while its constraints hold. */
public class ConstraintTrackingWorker extends androidx.work.ListenableWorker implements constraints.ConstraintsListener {
  public android.content.Context mAppContext;
  /** The worker that does the work, made from the input's class name. */
  public androidx.work.ListenableWorker delegate;

  public ConstraintTrackingWorker() {
  }

  public ConstraintTrackingWorker(android.content.Context context, androidx.work.WorkerParameters parameters) {
    this.mAppContext = context;
    this.b = parameters;
  }

  /** Starts the delegate on the background executor once its constraints are tracked. */
  @Override
  public o4.a_2 d() {
    b.b.execute(new app.render.DispatchRunnable(14, this));
    return future;
  }

  /** Unmet constraints make a failing delegate retry instead of fail. */
  @Override
  public void onConstraintsStateChanged(W0.o_2 workSpec, boolean constraintsMet) {
    N0.q_2.d().a(a1.a_2.a, "Constraints changed for " + workSpec.a);
    if (!constraintsMet) {
      synchronized (lock) {
        areConstraintsUnmet = true;
      }
    }
  }
  public final Object lock = new Object();
  /** Set when the constraints went unmet while the delegate ran. */
  public volatile boolean areConstraintsUnmet;
  /** The worker's result future. */
  public final Y0.k future = new Y0.k();
}
