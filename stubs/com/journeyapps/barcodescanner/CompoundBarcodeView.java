package com.journeyapps.barcodescanner;

import android.content.Context;

/**
 * Stand-in for the barcode library's camera view: resume() starts the preview; the camera (here
 * the caller of decoded) hands each decoded result to the callback of decodeContinuous.
 */
public class CompoundBarcodeView extends DecoratedBarcodeView {
  public boolean previewActive;
  public c5.a_2 callback;

  public CompoundBarcodeView(Context context) {
    super(context);
  }

  public void resume() {
    // Only a flag here; the library's resume opens the camera for preview.
    previewActive = true;
  }

  public void decodeContinuous(c5.a_2 callback) {
    this.callback = callback;
  }

  /** A result decoded from the camera's frames: passed to the callback, if one is registered. */
  public void decoded(c5.b_2 result) {
    if (callback != null) callback.c(result);
  }
}
