package qrscreens;

import com.b44t.messenger.DcContext;

/** The QR screen's page that receives a backup from another device. */
public class BackupFragment extends l0.q_2 {
  public static final String TAG = BackupFragment.class.getSimpleName();
  public DcContext dcContext;
}
