/*
 * Dialog button listener for a scanned code. Kind 0 copies the code's first text and shows a
 * toast; any other kind creates a chat with the code's contact id and opens it. It does not look
 * at which button was pressed.
 */
package qrscreens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcLot;

import org.thoughtcrime.securesms.ConversationActivity;

import util.DialogUtils;

/** The QR dialog's button listeners that act on the checked code: 0 copies its text, 1 starts the chat and opens it. */
public final class CheckedQrListener implements DialogInterface.OnClickListener {
  public final ComboHandler handler;
  public final DcLot qr;
  public final int kind;

  public CheckedQrListener(ComboHandler handler, DcLot qr, int kind) {
    this.handler = handler;
    this.qr = qr;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // handler.primary must be an Activity and, on the chat path, handler.secondary must be a
    // DcContext, or the casts throw.
    Activity activity = (Activity) handler.primary;
    if (kind == 0) {
      DialogUtils.copyToClipboard(activity, qr.getText1());
      ComboHandler.showToast(activity);
    } else {
      int chatId = ((DcContext) handler.secondary).createChatByContactId(qr.getId());
      activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("chat_id", chatId));
    }
  }
}
