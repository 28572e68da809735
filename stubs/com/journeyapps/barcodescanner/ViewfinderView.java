package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the scanner's viewfinder view; v holds the possible result points it marks. */
public class ViewfinderView extends View {
  public final List v = new ArrayList();

  public ViewfinderView(Context context) {
    super(context);
  }
}
