/*
 * Holds the view that an alpha animation changes; it is null until set.
 */
package fade;

import android.view.View;

/** A view whose alpha an animation drives. */
public class AlphaTarget {
  public View targetView;
}
