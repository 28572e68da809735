package U;

import android.view.View;

/** Stand-in for the support library's AccessibilityViewCommand: perform(view). */
public interface u_2 {
  boolean a(View view);
}
