package com.journeyapps.barcodescanner;

import android.content.Context;

/** Stand-in for the barcode library's camera view: resume() starts the preview and decoding. */
public class CompoundBarcodeView extends DecoratedBarcodeView {
  public boolean previewActive;

  public CompoundBarcodeView(Context context) {
    super(context);
  }

  public void resume() {
    previewActive = true;
  }
}
