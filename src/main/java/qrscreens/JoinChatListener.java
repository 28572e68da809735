package qrscreens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ConversationActivity;

/** The QR dialog's button listener that joins the contact or group of an invite code and opens its chat. */
public final class JoinChatListener implements DialogInterface.OnClickListener {
  public final ComboHandler a;
  public final Activity b;
  public final String c;

  public JoinChatListener(ComboHandler handler, Activity activity, String qr, int kind) {
    this.a = handler;
    this.b = activity;
    this.c = qr;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    int chatId = ((DcContext) a.secondary).joinSecurejoin(c);
    b.startActivity(new Intent(b, ConversationActivity.class).putExtra("chat_id", chatId));
  }
}
