package H;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the core library's activity-recreation lifecycle check: a is the token of the activity being recreated. */
public final class h_2 implements Application.ActivityLifecycleCallbacks {
  public Object a;

  /**
   * All callbacks are empty here; the library's callbacks track the recreated activity's
   * lifecycle.
   */
  @Override public void onActivityCreated(Activity activity, Bundle state) {}
  @Override public void onActivityStarted(Activity activity) {}
  @Override public void onActivityResumed(Activity activity) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
  @Override public void onActivityDestroyed(Activity activity) {}
}
