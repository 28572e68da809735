/*
 * A mutable slot for one view, filled and read through its field.
 */
package views;

import android.view.View;

/** Holds a view. */
public final class ViewRef {
  public View view;
}
