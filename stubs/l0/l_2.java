package l0;

import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for the fragment library's DialogFragment: shows the dialog that u0 creates. */
public class l_2 extends q_2 {
  public Dialog dialog;

  /** onCreateDialog. */
  public Dialog u0(Bundle savedInstanceState) {
    return new Dialog(j0());
  }

  /** Attaches to the activity, creates the dialog and shows it. */
  public void show(t_2 activity) {
    host = activity;
    activity.fragments.add(this);
    // Shown at once, not after a fragment transaction.
    dialog = u0(null);
    dialog.show();
  }
}
