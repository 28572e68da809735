package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/** Stand-in for the material library's radial layout: places its children evenly on a circle of the given radius. */
public class RadialViewGroup extends androidx.constraintlayout.widget.ConstraintLayout {
  public int radius;

  public RadialViewGroup(Context context) {
    super(context);
  }

  public void updateLayoutParams() {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      // The library places children by circle constraints, not by translations as here.
      double angle = 2 * Math.PI * i / count;
      child.setTranslationX((float) (radius * Math.sin(angle)));
      child.setTranslationY((float) (-radius * Math.cos(angle)));
    }
  }
}
