package l0;

import android.app.Activity;

/** Stand-in for the fragment library's host activity. */
public class t_2 extends Activity {
  /** The attached fragments. */
  public final java.util.ArrayList<q_2> fragments = new java.util.ArrayList<>();

  /** Attaches the fragment, creates its view and adds it to the container (when it has both). */
  public void add(android.view.ViewGroup container, q_2 fragment) {
    fragment.host = this;
    fragments.add(fragment);
    // Done at once here, with no fragment transaction.
    fragment.view = fragment.onCreateView(getLayoutInflater(), container, null);
    if (container != null && fragment.view != null) container.addView(fragment.view);
  }

  /** Resumes the attached fragments with the activity. */
  @Override
  protected void onResume() {
    super.onResume();
    // FragmentActivity resumes fragments later, from onPostResume.
    for (q_2 fragment : new java.util.ArrayList<>(fragments)) fragment.onResume();
  }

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
