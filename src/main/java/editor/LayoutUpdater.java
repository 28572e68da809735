/*
 * Receives a layer content's matrix and size whenever that content lays itself out.
 */
package editor;

import android.graphics.Matrix;
import android.graphics.Point;

/** Told by a layer's content, while drawing, the matrix and size it lays itself out with. */
public interface LayoutUpdater {
  void update(HitTestable content, Matrix matrix, Point size);
}
