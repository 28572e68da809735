package Q6;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcLot;

/** The QR dialog's button listeners that act on the checked code: 0 copies its text, 1 starts the chat. */
public final class g_2 implements DialogInterface.OnClickListener {
  public final ComboHandler a;
  public final DcLot b;
  public final int c;

  public g_2(ComboHandler handler, DcLot qr, int kind) {
    this.a = handler;
    this.b = qr;
    this.c = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Activity activity = (Activity) a.primary;
    if (c == 0) {
      ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("QR", b.getText1()));
      ComboHandler.showToast(activity);
    } else {
      ((DcContext) a.secondary).createChatByContactId(b.getId());
    }
  }
}
