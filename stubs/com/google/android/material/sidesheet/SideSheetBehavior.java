package com.google.android.material.sidesheet;

import android.view.View;

/** Stand-in for the material library's side sheet behavior: its sheet view, drag helper and state (2: settling). */
public class SideSheetBehavior {
  public View view;
  public app.drag.DragHelper viewDragHelper;
  public int state = 5;

  public void setStateInternal(int state) {
    this.state = state;
  }
}
