package app.chat.misc;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayDeque;

/** A canvas and a copy of its matrix, kept in step (third is the current matrix). */
public final class MatrixHolder {
  public final Canvas canvas;
  public final Matrix third = new Matrix();
  private final ArrayDeque<Matrix> stack = new ArrayDeque<>();

  public MatrixHolder(Canvas canvas) {
    this.canvas = canvas;
  }

  /** Starts from the given matrix (an export draws through it). */
  public void setBase(Matrix matrix) {
    canvas.setMatrix(matrix);
    third.set(matrix);
  }

  public void concat(Matrix matrix) {
    canvas.concat(matrix);
    third.preConcat(matrix);
  }

  public void save() {
    canvas.save();
    stack.push(new Matrix(third));
  }

  public void restore() {
    canvas.restore();
    third.set(stack.pop());
  }
}
