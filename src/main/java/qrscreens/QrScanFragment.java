package qrscreens;

import android.app.Activity;
import android.os.Bundle;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

/** The QR screen's page that scans a code with the camera. */
public class QrScanFragment extends l0.q_2 {
  public CompoundBarcodeView barcodeView;

  /** Starts decoding on the barcode view, for the given activity. */
  public void startScanning(CompoundBarcodeView view, Activity activity, Bundle savedState) {
    view.resume();
  }
}
