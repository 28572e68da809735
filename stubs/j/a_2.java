package j;

import android.view.View;

/** Stand-in for appcompat's ActionBar: tracks an expanded action view. */
public class a_2 {
  /** The expanded action view, null when none. */
  public View expandedActionView;

  /** collapseActionView: true when a view was expanded. */
  public boolean e() {
    boolean expanded = expandedActionView != null;
    expandedActionView = null;
    return expanded;
  }
}
