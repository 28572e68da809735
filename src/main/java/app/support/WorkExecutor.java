package app.support;

import java.util.concurrent.Executor;

/** The work manager's task executor: runs work tasks one at a time on the background executor. */
public final class WorkExecutor implements Executor {
  /** The serial queue over the background executor. */
  public final X0.o_2 a;
  /** The coroutine dispatcher for work tasks. */
  public final L5.u_2 c;

  public WorkExecutor(Executor background) {
    this.a = new X0.o_2(background);
    this.c = new L5.u_2(a);
  }

  @Override
  public void execute(Runnable task) {
    a.execute(task);
  }
}
