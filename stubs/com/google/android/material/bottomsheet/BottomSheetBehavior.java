package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for the material library's bottom-sheet behaviour: keeps the sheet state. */
public class BottomSheetBehavior<V extends View> {
  /** STATE_COLLAPSED until set. */
  public int state = 4;

  /** setState. */
  public void C(int state) {
    // Unlike the library, there is no settling animation, and the dragging and settling states are
    // not rejected.
    this.state = state;
  }
}
