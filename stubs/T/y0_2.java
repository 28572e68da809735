package T;

import android.view.WindowInsets;

/** Stand-in for the core library's window insets implementation. */
public final class y0_2 {
  public final WindowInsets a;

  public y0_2(WindowInsets insets) {
    this.a = insets;
  }

  /** The insets of the given WindowInsets.Type mask. */
  public x0_2 f(int typeMask) {
    android.graphics.Insets i = a.getInsets(typeMask);
    return new x0_2(i.left, i.top, i.right, i.bottom);
  }
}
