package j;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the appcompat library's alert dialog builder; builds a platform AlertDialog. */
public class j_2 {
  public final g_2 a;

  public j_2(Context context) {
    this.a = new g_2(context);
  }

  /** Sets the title. */
  public j_2 c(int titleId) {
    a.e = a.a.getText(titleId);
    return this;
  }

  /** Sets the message. */
  public j_2 a(int messageId) {
    a.f = a.a.getText(messageId);
    return this;
  }

  public j_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    a.g = a.a.getText(textId);
    a.h = listener;
    return this;
  }

  public j_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    a.i = a.a.getText(textId);
    a.j = listener;
    return this;
  }

  /** Sets the neutral button. */
  public j_2 b(int textId, DialogInterface.OnClickListener listener) {
    a.k = a.a.getText(textId);
    a.l = listener;
    return this;
  }

  public j_2 setView(android.view.View view) {
    a.view = view;
    return this;
  }

  /** Builds the dialog from the parameters; only buttons with a text are added. */
  public k create() {
    k dialog = new k(a.a);
    dialog.setTitle(a.e);
    dialog.setMessage(a.f);
    if (a.g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
    if (a.i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
    if (a.k != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a.k, a.l);
    if (a.view != null) dialog.setView(a.view);
    dialog.setCancelable(a.m);
    return dialog;
  }

  /** Builds and shows the dialog. */
  public k d() {
    k dialog = create();
    dialog.show();
    return dialog;
  }
}
