package X0;

import app.sharetarget.tasks.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for the work library's SerialExecutor: runs its tasks one at a time, in order. */
public final class o_2 implements Executor {
  public final Object b = new Object();
  private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private final Executor executor;
  private Runnable active;

  public o_2(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(Runnable task) {
    synchronized (b) {
      tasks.add(new DispatchTask(task, 18, this));
      if (active == null) c();
    }
  }

  /** Hands the next task to the executor; called under b. */
  public void c() {
    active = tasks.poll();
    if (active != null) executor.execute(active);
  }
}
