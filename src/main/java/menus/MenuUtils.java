/*
 * Fits action-bar menu items into the available width.
 */
package menus;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

/** Helpers for action-bar menus. */
public final class MenuUtils {
  /** Shows as many visible items as action buttons (48dp each, one slot kept for the overflow) as fit the width; the rest overflow. */
  public static void fitToWidth(int widthPx, Menu menu) {
    // For example, at 1080 px and density 3, 48 dp is 144 px, and 1080 / 144 = 7; minus the
    // overflow slot this leaves 6. Below one button's width the count is -1, so every item
    // overflows.
    int slots = widthPx / (int) (48 * Resources.getSystem().getDisplayMetrics().density) - 1;
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (!item.isVisible()) continue;
      item.setShowAsAction(slots-- > 0 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
    }
  }
}
