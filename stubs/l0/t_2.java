package l0;

import android.app.Activity;

/** Stand-in for the fragment library's host activity. */
public class t_2 extends Activity {
  /** The attached fragments. */
  public final java.util.ArrayList<q_2> fragments = new java.util.ArrayList<>();

  /** Destroys the attached fragments: dialogs are dismissed first (onDestroyView), then S (onDestroy). */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (q_2 fragment : new java.util.ArrayList<>(fragments)) {
      if (fragment instanceof l_2 && ((l_2) fragment).dialog != null) ((l_2) fragment).dialog.dismiss();
      fragment.S();
    }
    fragments.clear();
  }
}
