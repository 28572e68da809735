/*
 * One class serves several layer operations, chosen by an int kind fixed at construction. onVisit
 * switches on kind to reset a node's pivot matrix, set or clear flag bit 4, or save and restore
 * its flags. transform prescales the matrix.
 */
package common;

import android.graphics.Matrix;

import animation.LayerNode;
import animation.LayerVisitor;
import animation.MatrixTransformer;

/** An action on layers chosen by kind: a visitor (kinds 2 to 6) or a matrix effect (kind 7). */
public final class ActionEvent implements LayerVisitor, MatrixTransformer {
  public final int kind;

  public ActionEvent(int kind) {
    this.kind = kind;
  }

  @Override
  public void onVisit(LayerNode node) {
    switch (kind) {
      case 2:
        // The layout changed: drop the gesture pivot.
        node.pivotMatrix.reset();
        break;
      case 3:
        // Crop handles become touchable.
        node.flags.set(4, true);
        break;
      case 4:
        // Layers over the image stop being touchable while cropping.
        node.flags.set(4, false);
        break;
      case 5:
        // Remembers the live flags before an overlay pass.
        node.flags.saved = node.flags.value;
        break;
      // Every kind not matched above ends up here, not only 6.
      default:
        // Restores the remembered flags.
        node.flags.value = node.flags.saved;
        break;
    }
  }

  /**
   * Ignores kind and scales both axes by the fraction, so 0.5 halves the size.
   */
  @Override
  public void transform(float fraction, Matrix matrix) {
    // Kind 7: uniform scale by the fraction around the layer's centre.
    matrix.preScale(fraction, fraction);
  }
}
