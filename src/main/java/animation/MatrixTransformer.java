package animation;

import android.graphics.Matrix;

/**
 * Transforms a matrix by a fraction.
 */
public interface MatrixTransformer {

  /**
   * Mutate the matrix according to your logic.
   *
   * @param fraction The fraction that the matrix should change.
   * @param matrix The matrix being transformed.
   */
  void transform(float fraction, Matrix matrix);
}
