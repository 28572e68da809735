package X0;

/** Stand-in for the work library's WorkForegroundUpdater: shows foreground info on the task executor. */
public final class u_2 implements N0.h_2 {
  public final app.support.WorkExecutor a;

  public u_2(app.support.WorkExecutor executor) {
    this.a = executor;
  }
}
