/*
 * Chat list used to choose a forwarding target. onCreate stores the instance in a static weak
 * reference, which lets a destroyed instance be collected, so get() can return null.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The chat list opened to pick the chat that forwarded messages go to. */
public class ConversationListRelayingActivity extends Activity {
  /** The running instance, if any. */
  public static WeakReference<Activity> activityReference = new WeakReference<>(null);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityReference = new WeakReference<>(this);
  }
}
