package l0;

import android.content.Context;

/** Stand-in for the fragment library's Fragment: attached to a host activity, destroyed with it. */
public class q_2 {
  /** The host activity, set while attached. */
  public t_2 host;
  /** Set by the base onDestroy (S). */
  public boolean T_3;

  /** The view that onCreateView made when the host added this fragment. */
  public android.view.View view;

  /** onCreateView: the fragment's own view, none by default. */
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // Always null; the library's default inflates the layout id passed to the Fragment
    // constructor, if any.
    return null;
  }

  /** onResume: called when the host activity resumes. */
  public void onResume() {
  }

  /** The fragment manager this fragment is added to. */
  public G_2 manager;

  /** getParentFragmentManager. */
  public G_2 w() {
    if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
    return manager;
  }

  /** getActivity (the host is also the fragment's context). */
  public t_2 s() {
    return host;
  }

  /** getContext. */
  public Context u() {
    return host;
  }

  /** getResources. */
  public android.content.res.Resources x() {
    return j0().getResources();
  }

  /** startActivity. */
  public void r0(android.content.Intent intent) {
    i0().startActivity(intent);
  }

  /** getString(resId, formatArgs). */
  public String z(int resId, Object... formatArgs) {
    return x().getString(resId, formatArgs);
  }

  /** requireActivity. */
  public t_2 i0() {
    if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    return host;
  }

  /** requireContext. */
  public Context j0() {
    return i0();
  }

  /** onDestroy. */
  public void S() {
    T_3 = true;
  }
}
