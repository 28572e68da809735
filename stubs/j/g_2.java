package j;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the appcompat library's alert dialog parameters. */
public final class g_2 {
  public final Context a;
  /** Title. */
  public CharSequence e;
  /** Message. */
  public CharSequence f;
  /** Positive button text and listener. */
  public CharSequence g;
  public DialogInterface.OnClickListener h;
  /** Negative button text and listener. */
  public CharSequence i;
  public DialogInterface.OnClickListener j;
  /** Neutral button text and listener. */
  public CharSequence k;
  public DialogInterface.OnClickListener l;
  /** Custom content view. */
  public android.view.View view;
  /** Cancelable. */
  public boolean m = true;

  public g_2(Context context) {
    this.a = context;
  }
}
