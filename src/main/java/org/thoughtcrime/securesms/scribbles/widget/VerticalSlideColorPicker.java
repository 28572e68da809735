/*
 * View painted entirely in activeColor.
 */
package org.thoughtcrime.securesms.scribbles.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** The image editor's colour picker; shows the active colour. */
public class VerticalSlideColorPicker extends View {
  public int activeColor;

  public VerticalSlideColorPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setActiveColor(int color) {
    activeColor = color;
    // invalidate schedules onDraw, which fills the whole canvas with the new colour; setting the
    // field directly would not repaint.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(activeColor);
  }
}
