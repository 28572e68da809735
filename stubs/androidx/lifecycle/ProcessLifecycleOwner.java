package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the androidx ProcessLifecycleOwner: the app's lifecycle from its activities' counts; pause and stop come 700 ms late. */
public class ProcessLifecycleOwner {
  public int resumedCounter;
  public int startedCounter;
  public boolean pauseSent = true;
  public boolean stopSent = true;
  /**
   * No ON_CREATE is ever handled here; androidx sends it when the owner is attached, before any
   * start.
   */
  public final LifecycleRegistry registry = new LifecycleRegistry();
  public final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable delayedPauseRunnable = new app.render.DispatchRunnable(17, this);

  public void activityPaused() {
    resumedCounter--;
    if (resumedCounter == 0) handler.postDelayed(delayedPauseRunnable, 700);
  }

  public void activityStopped() {
    startedCounter--;
    if (startedCounter == 0 && pauseSent) {
      registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      stopSent = true;
    }
  }

  public void activityStarted() {
    startedCounter++;
    if (startedCounter == 1 && stopSent) {
      registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
      stopSent = false;
    }
  }

  public void activityResumed() {
    resumedCounter++;
    if (resumedCounter == 1) {
      if (pauseSent) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        pauseSent = false;
      } else {
        handler.removeCallbacks(delayedPauseRunnable);
      }
    }
  }
}
