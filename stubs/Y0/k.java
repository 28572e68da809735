package Y0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the work library's SettableFuture: the same future as x.h_2 (completed once, by
 * j, k, l or cancel), with its own names and cancellation marker.
 */
public final class k extends x.h_2 {
  /** Completes with the value. */
  public boolean j(Object value) { return f(value); }

  /** Completes with the failure. */
  public boolean k(Throwable failure) { return g(failure); }

  /** Completes the same way as the other future, once it is done. */
  public boolean l(o4.a_2 other) {
    if (isDone()) return false;
    // Only adds a listener, so j or k can still complete this future first, and cancelling it
    // leaves other running, unlike setFuture.
    other.h(() -> {
      try {
        j(other.get());
      } catch (CancellationException e) {
        cancel(false);
      } catch (ExecutionException e) {
        k(e.getCause());
      } catch (Throwable t) {
        k(t);
      }
    }, Runnable::run);
    return true;
  }

  @Override public boolean cancel(boolean interrupt) { return complete(new a_2()); }

  @Override public boolean isCancelled() { return a instanceof a_2; }
}
