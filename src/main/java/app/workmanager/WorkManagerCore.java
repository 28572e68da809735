/*
 * Keeps one process-wide instance, built on first request, that holds the processor, the work
 * database, the trackers and a single-thread task executor. All of them are built from the
 * application context.
 */
package app.workmanager;

/** The work manager: f is the processor that runs and stops the work. */
public final class WorkManagerCore {
  public final O0.g_2 f;
  /** The app's work manager (getInstance makes it on first use). */
  public static WorkManagerCore instance;
  public androidx.work.impl.WorkDatabase database;
  public W0.i_2 trackers;
  public app.support.WorkExecutor taskExecutor;

  /**
   * Synchronized so that concurrent first calls build only one instance; once instance is set, the
   * context argument is ignored.
   */
  public static synchronized WorkManagerCore getInstance(android.content.Context context) {
    if (instance == null) {
      // The application context is used so that the singleton never holds on to an activity.
      android.content.Context app = context.getApplicationContext();
      instance = new WorkManagerCore(new O0.g_2());
      instance.database = new androidx.work.impl.WorkDatabase(app, "androidx.work.workdb");
      instance.trackers = new W0.i_2(app);
      instance.taskExecutor = new app.support.WorkExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
    }
    return instance;
  }

  public WorkManagerCore(O0.g_2 processor) {
    this.f = processor;
  }
}
