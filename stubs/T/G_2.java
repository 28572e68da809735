package T;

import android.view.View;

/** Stand-in for the core library's view helpers. */
public final class G_2 {
  /** Asks for the window insets to be applied again. */
  public static void c(View view) {
    view.requestApplyInsets();
  }
}
