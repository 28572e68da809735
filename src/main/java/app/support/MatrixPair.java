package app.support;

import android.graphics.Matrix;

import animation.LayerNode;

/** The last accepted image and scale matrices (first, second). */
public final class MatrixPair {
  public Object first = new Matrix();
  public Object second = new Matrix();

  public MatrixPair(int kind, byte unused) {
  }

  public void remember(LayerNode image, LayerNode scale) {
    first = image != null ? new Matrix(image.matrix) : new Matrix();
    second = new Matrix(scale.matrix);
  }
}
