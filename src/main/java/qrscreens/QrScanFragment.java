/*
 * Supplies a barcode view as its page. Once startScanning runs, every decoded code goes to a new
 * ComboHandler built for the activity.
 */
package qrscreens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.support.ComboHandler;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.List;

/** The QR screen's page that scans a code with the camera. */
public class QrScanFragment extends l0.q_2 {
  public CompoundBarcodeView barcodeView;

  /** The page is the barcode view. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The created view is kept in barcodeView so that later calls, such as startScanning, can be
    // handed it.
    return barcodeView = new CompoundBarcodeView(inflater.getContext());
  }

  /** Starts decoding on the barcode view: each scanned text goes to the activity's QR dialogs. */
  public void startScanning(CompoundBarcodeView view, Activity activity, Bundle savedState) {
    // decodeContinuous keeps decoding after each hit, so one code scanned again calls handleQrCode
    // again.
    view.decodeContinuous(new c5.a_2() {
      @Override
      public void c(c5.b_2 result) {
        new ComboHandler(activity).handleQrCode(result.a.a);
      }

      @Override
      public void h(List list) {
        // the possible result points are not used
      }
    });
    // resume() starts the camera preview; until it runs nothing is decoded.
    view.resume();
  }
}
