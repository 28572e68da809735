/*
 * Carries out one of the QR dialog's actions on a scanned text. The action is picked by the kind
 * fixed at construction, not by the pressed button. The handler's primary object must be the
 * activity and its secondary object the core context, or the casts below throw.
 */
package qrscreens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;

import util.DialogUtils;

/** The QR dialog's button listeners that act on the scanned text; kind selects the button. */
public final class ScannedTextListener implements DialogInterface.OnClickListener {
  public final ComboHandler handler;
  public final String text;
  public final int kind;

  public ScannedTextListener(ComboHandler handler, String text, int kind) {
    this.handler = handler;
    this.text = text;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Activity activity = (Activity) handler.primary;
    DcContext dcContext = (DcContext) handler.secondary;
    // Any kind not named below, including values no caller uses, falls through to setConfigFromQr.
    switch (kind) {
      case 1:
      case 9:
        // copy the text
        DialogUtils.copyToClipboard(activity, text);
        ComboHandler.showToast(activity);
        break;
      case 2:
        dcContext.receiveBackup(text);
        break;
      case 4:
      case 8:
        // open the URL
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        break;
      default:
        // account, login, proxy, video chat instance, withdraw and revive
        dcContext.setConfigFromQr(text);
        break;
    }
  }
}
