package P6;

import android.app.Activity;
import android.content.DialogInterface;

import app.support.ComboHandler;

import com.b44t.messenger.DcContext;

/** The QR dialog's button listener that joins the contact or group of an invite code. */
public final class d_2 implements DialogInterface.OnClickListener {
  public final ComboHandler a;
  public final String c;

  public d_2(ComboHandler handler, Activity activity, String qr, int kind) {
    this.a = handler;
    this.c = qr;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ((DcContext) a.secondary).joinSecurejoin(c);
  }
}
