package org.thoughtcrime.securesms.qr;

import android.app.Activity;

/** Shows and scans QR codes. */
public class QrActivity extends Activity {
  public static int classInit;
}
