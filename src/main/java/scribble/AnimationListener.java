/*
 * Keeps the colour picker view it was given, unchanged, for later readers.
 */
package scribble;

import android.view.View;

/** The image editor's drawing controls; holds the colour picker that a colour swatch click sets. */
public final class AnimationListener {
  public final View colorPicker;

  public AnimationListener(View colorPicker) {
    this.colorPicker = colorPicker;
  }
}
