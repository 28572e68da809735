package L5;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx's CoroutineDispatcher over an executor. */
public class u_2 extends kotlinx.coroutines.CoroutineDispatcher {
  public final Executor executor;

  public u_2(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    // A task the executor rejects throws out of this stub. kotlinx's executor dispatcher instead
    // cancels the context's job and runs the block on Dispatchers.IO.
    executor.execute(block);
  }

  /** dispatch. */
  public final void q(CoroutineContext context, Runnable block) {
    dispatch(context, block);
  }

  /** isDispatchNeeded. */
  public final boolean s() {
    return isDispatchNeeded(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
  }
}
