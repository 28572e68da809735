package T;

import android.view.WindowInsets;

/** Stand-in for the core library's window insets wrapper over the platform's WindowInsets. */
public final class z0_2 {
  public final y0_2 a;

  public z0_2(WindowInsets insets) {
    this.a = new y0_2(insets);
  }
}
