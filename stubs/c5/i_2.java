package c5;

import android.app.Activity;

/** Stand-in for the barcode library's capture manager: its activity, and whether results carry a frame image (d). */
public class i_2 {
  public final Activity a;
  public boolean d;

  public i_2(Activity activity) {
    this.a = activity;
  }

  /** Closes the capture and finishes the activity. */
  public void a() {
    a.finish();
  }
}
