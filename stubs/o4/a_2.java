package o4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for the guava ListenableFuture: a Future that runs listeners when it completes. */
public interface a_2 extends Future {
  /** Runs the listener on the executor once the future is done. */
  void h(Runnable listener, Executor executor);
}
