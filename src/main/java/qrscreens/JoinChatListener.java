/*
 * On a dialog button click, this joins through the core context with the scanned code and opens
 * the resulting chat; which button was pressed doesn't matter.
 */
package qrscreens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ConversationActivity;

/** The QR dialog's button listener that joins the contact or group of an invite code and opens its chat. */
public final class JoinChatListener implements DialogInterface.OnClickListener {
  public final ComboHandler handler;
  public final Activity activity;
  public final String qr;

  public JoinChatListener(ComboHandler handler, Activity activity, String qr, int kind) {
    this.handler = handler;
    this.activity = activity;
    this.qr = qr;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // joinSecurejoin returns the chat id, which the conversation screen receives under the
    // "chat_id" extra.
    int chatId = ((DcContext) handler.secondary).joinSecurejoin(qr);
    activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("chat_id", chatId));
  }
}
