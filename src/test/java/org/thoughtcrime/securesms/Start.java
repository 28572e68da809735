/*
 * Boots the application and its launcher activity under Robolectric and prints the accounts and
 * what the chat list shows. It asserts nothing and serves as a smoke run.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import static org.robolectric.Shadows.shadowOf;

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
    // Waits up to 500 × 10 ms (five seconds) while the main looper stays idle, so work posted from
    // background threads during startup can arrive, and then runs it.
    for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
    shadowOf(Looper.getMainLooper()).idle();
    // Assumes the launcher is an l0.t_2 whose first fragment is the chat list. Anything else fails
    // with a cast or index exception.
    chatlist.ChatListFragment chats = (chatlist.ChatListFragment) ((l0.t_2) activity).fragments.get(0);
    System.out.println("launcher " + activity.getClass().getName() + " shows " + chats.list.getChildCount() + " chats"
        + (chats.emptyState.getVisibility() == View.VISIBLE ? ", the empty state and the pulsing button" : ""));
  }
}
