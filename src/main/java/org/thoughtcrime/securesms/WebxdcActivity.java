/*
 * Starts the webxdc activity for one message.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Runs a webxdc app message. */
public class WebxdcActivity extends Activity {
  public static void openWebxdcActivity(Context context, int msgId) {
    Intent intent = new Intent(context, WebxdcActivity.class);
    // The id travels under the "appMessageId" extra, and the activity must read it by the same
    // key.
    intent.putExtra("appMessageId", msgId);
    context.startActivity(intent);
  }
}
