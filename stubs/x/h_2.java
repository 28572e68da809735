package x;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for the concurrent-futures ResolvableFuture: completed once, by f, g or cancel. */
public class h_2 implements o4.a_2 {
  /** The value, a Failure, or an a_2 once cancelled; null while pending. */
  public volatile Object a;
  private boolean done;
  private final ArrayList<Runnable> listeners = new ArrayList<>();

  static final class Failure {
    final Throwable cause;
    Failure(Throwable cause) { this.cause = cause; }
  }

  /** Completes with the value. */
  public boolean f(Object value) { return complete(value); }

  /** Completes with the failure. */
  public boolean g(Throwable failure) { return complete(new Failure(failure)); }

  @Override public boolean cancel(boolean interrupt) { return complete(new a_2()); }

  /**
   * A null failure from g is kept as is; the library's setException throws NullPointerException.
   */
  protected boolean complete(Object value) {
    ArrayList<Runnable> run;
    synchronized (this) {
      if (done) return false;
      done = true;
      a = value;
      notifyAll();
      run = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable r : run) r.run();
    return true;
  }

  @Override public void h(Runnable listener, Executor executor) {
    Runnable job = () -> executor.execute(listener);
    synchronized (this) {
      if (!done) { listeners.add(job); return; }
    }
    job.run();
  }

  @Override public boolean isCancelled() { return a instanceof a_2; }

  @Override public synchronized boolean isDone() { return done; }

  @Override public synchronized Object get() throws InterruptedException, ExecutionException {
    while (!done) wait();
    return result();
  }

  @Override public synchronized Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    long end = System.nanoTime() + unit.toNanos(timeout);
    while (!done) {
      long left = end - System.nanoTime();
      if (left <= 0) throw new TimeoutException();
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return result();
  }

  private Object result() throws ExecutionException {
    if (isCancelled()) throw new CancellationException();
    if (a instanceof Failure) throw new ExecutionException(((Failure) a).cause);
    return a;
  }
}
