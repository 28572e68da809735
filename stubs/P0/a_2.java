package P0;

import android.os.Handler;
import android.os.Looper;

import app.sharetarget.tasks.DispatchTask;

/** Stand-in for the work library's DelayedWorkTracker: hands work to the scheduler once its delay has passed. */
public final class a_2 {
  public static final String e = N0.q_2.f("DelayedWorkTracker");
  public final c_2 a;
  private final Handler b = new Handler(Looper.getMainLooper());

  public a_2(c_2 scheduler) {
    this.a = scheduler;
  }

  /** Schedules the work after the delay. */
  public void b(W0.o_2 spec, long delayMillis) {
    // A second call for the same work posts one more task here. The work library's tracker first
    // cancels the task already pending for that work id.
    b.postDelayed(new DispatchTask(this, 13, spec), delayMillis);
  }
}
