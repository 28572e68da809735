/*
 * Bundles the drawing state for a layer tree: a canvas, a MatrixHolder built on it, the current
 * alpha, the transient flag and the children to draw. matrix and transforms are one object, so
 * save and restore affect both.
 */
package editor;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import animation.LayerNode;
import app.chat.misc.MatrixHolder;

/** What a layer tree is drawn with: the canvas, its tracked matrix, the alpha and the mode. */
public final class DrawContext {
  public final Context context;
  public final Canvas canvas;
  public final MatrixHolder matrix;
  // The same holder: transforms.third is the current local-to-screen matrix.
  public final MatrixHolder transforms;
  // False when only committed matrices count (no pivots or animation offsets).
  public boolean includeTransient = true;
  public float alpha = 1.0f;
  public List<LayerNode> children;

  public DrawContext(Context context, Canvas canvas) {
    this.context = context;
    this.canvas = canvas;
    // Each DrawContext gets its own holder on its own canvas.
    this.matrix = new MatrixHolder(canvas);
    this.transforms = this.matrix;
  }

  public void save() {
    matrix.save();
  }

  public void restore() {
    matrix.restore();
  }
}
