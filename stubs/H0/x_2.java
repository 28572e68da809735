package H0;

import android.view.ViewGroup;

/** Stand-in for the transition library's view-group helper. */
public final class x_2 {
  public static void b(ViewGroup group, boolean suppress) {
    // Needs API 29; the library falls back to a hidden method on older versions.
    group.suppressLayout(suppress);
  }
}
