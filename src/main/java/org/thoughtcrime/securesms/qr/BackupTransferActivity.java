/*
 * Backup transfer activity with a helper that makes web addresses in a dialog message clickable.
 */
package org.thoughtcrime.securesms.qr;

import android.app.Activity;

/** Sends or receives a backup to or from another device. */
public class BackupTransferActivity extends Activity {
  public static int classInit;

  /** Makes the web links in a dialog's message view clickable. */
  public static void prepareMessageView(Activity activity, android.widget.TextView textView) {
    android.text.util.Linkify.addLinks(textView, android.text.util.Linkify.WEB_URLS);
    // Linkify only adds link spans; LinkMovementMethod is needed for taps to open them.
    textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
  }
}
