/*
 * Layer content that draws through a DrawContext, is tested for nearby touches and is parcelable.
 */
package editor;

import android.os.Parcelable;

/** The content of a layer: drawn with the layer and hit by touches near it. */
public interface HitTestable extends Parcelable {
  void update(DrawContext ctx);

  boolean isNear(float x, float y);
}
