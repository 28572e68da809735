// The image editor's search for the acceptable matrix between two fractions of an effect.
package animation;

import android.graphics.Matrix;

import common.AnimationListener;

public final class MatrixSearch {
  private static final int STEPS = 16;

  /**
   * Applies effect at fractions between from and to to the layer's matrix and returns the matrix
   * at the fraction closest to from that accept takes, or null when even to is refused. The
   * layer's matrix is left as it was.
   */
  public static Matrix findAccepted(LayerNode layer, float from, float to, AnimationListener accept,
      MatrixTransformer effect) {
    Matrix original = new Matrix(layer.matrix);
    try {
      if (!accepts(layer, original, to, accept, effect)) {
        return null;
      }
      float refused = from;
      float taken = to;
      for (int i = 0; i < STEPS; i++) {
        float middle = (refused + taken) / 2;
        if (accepts(layer, original, middle, accept, effect)) {
          taken = middle;
        } else {
          refused = middle;
        }
      }
      accepts(layer, original, taken, accept, effect);
      return new Matrix(layer.matrix);
    } finally {
      layer.matrix.set(original);
    }
  }

  private static boolean accepts(LayerNode layer, Matrix original, float fraction,
      AnimationListener accept, MatrixTransformer effect) {
    layer.matrix.set(original);
    effect.transform(fraction, layer.matrix);
    return accept.accept();
  }
}
