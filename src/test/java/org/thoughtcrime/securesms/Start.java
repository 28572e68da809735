package org.thoughtcrime.securesms;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application, then the launcher activity, under Robolectric (mvn test -Dtest=Start). */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
    System.out.println("application " + app.getClass().getName() + ", accounts " + java.util.Arrays.toString(ApplicationContext.accounts.getAll()));
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    System.out.println("launcher " + activity.getClass().getName() + " resumed");
  }
}
