package j;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the appcompat library's AlertDialog: a platform AlertDialog. */
public class k extends AlertDialog {
  public k(Context context) {
    super(context);
  }
}
