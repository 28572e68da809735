/*
 * First-run activity with a helper that shows an error message in a dialog.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;

/** The first screen of a new install. */
public class WelcomeActivity extends Activity {
  /** Shows the error in a dialog with an OK button. */
  public static void showError(Activity activity, String message) {
    j.j_2 builder = new j.j_2(activity);
    builder.a.f = message;
    // Only the message and an OK button with no listener are set, so the dialog has no title.
    builder.setPositiveButton(android.R.string.ok, null).d();
  }
}
