package Q5;

import app.sharetarget.tasks.DispatchTask;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx's LimitedDispatcher: at most b workers (DispatchTask kind 16) on dispatcher c. */
public final class i_2 extends kotlinx.coroutines.CoroutineDispatcher {
  public final L5.u_2 c;
  public final int b;
  private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  private int workers;

  public i_2(L5.u_2 dispatcher, int parallelism) {
    this.c = dispatcher;
    this.b = parallelism;
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    Runnable first;
    synchronized (queue) {
      queue.add(block);
      if (workers >= b) return;
      workers++;
      first = queue.poll();
    }
    c.q(this, new DispatchTask(this, 16, first));
  }

  /** The next queued task; null, and one worker fewer, when there is none. */
  public Runnable t() {
    synchronized (queue) {
      Runnable next = queue.poll();
      if (next == null) workers--;
      return next;
    }
  }
}
