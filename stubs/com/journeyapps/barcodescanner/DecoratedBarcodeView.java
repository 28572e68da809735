package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the scanner's decorated view: the camera preview with its viewfinder b. */
public class DecoratedBarcodeView extends FrameLayout {
  public final ViewfinderView b;

  public DecoratedBarcodeView(Context context) {
    super(context);
    this.b = new ViewfinderView(context);
    addView(b);
  }
}
