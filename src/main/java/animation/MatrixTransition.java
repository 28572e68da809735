package animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MatrixTransition {

  public static final float[] IDENTITY_VALUES = new float[9];
  static {
    new Matrix().getValues(IDENTITY_VALUES);
  }
  public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
  public static final InvertedInterpolator SHAKE_INTERPOLATOR = new InvertedInterpolator(new CycleInterpolator(0.5f));

  /** The NO_OP instance. It leaves the matrix unchanged. */
  public static final MatrixTransition NO_OP = new MatrixTransition();

  public final float[] startValues = new float[9];
  public final float[] interpolated = new float[9];
  public final Matrix result = new Matrix();
  /**
   * False only for the no-argument constructor, and then currentMatrix is identity.
   */
  public final boolean animating;
  @Nullable public final Runnable endAction;

  public float fraction;

  public ValueAnimator animator;

  public MatrixTransition() {
    this.animating = false;
    this.endAction = null;
  }

  public MatrixTransition(@NonNull Matrix startMatrix, @Nullable Runnable endAction) {
    this.endAction = endAction;
    this.animating = true;
    startMatrix.getValues(startValues);
  }

  /**
   * This method rejects a matrix translation
   * if the {@code endMatrix} is not invertible or the relative
   * matrix is an identity matrix.
   *
   * @param startMatrix The matrix to transform from.
   * @param endMatrix The resulting matrix to transform to.
   * @param endAction The action that is run on every animation update.
   * @return The transition.
   */
  @NonNull
  public static MatrixTransition create(@NonNull Matrix startMatrix, @NonNull Matrix endMatrix, @Nullable Runnable endAction) {
    if (endAction == null) {
      return NO_OP;
    }
    Matrix inverse = new Matrix();
    boolean invertible = endMatrix.invert(inverse);
    if (invertible) {
      // inverse becomes end⁻¹ × start, the start pose relative to the end. The transition animates
      // it down to identity.
      inverse.preConcat(startMatrix);
    }
    // A non-invertible end and a zero relative change both return the shared NO_OP.
    if (!invertible || inverse.isIdentity()) {
      return NO_OP;
    }
    MatrixTransition result = new MatrixTransition(inverse, endAction);
    result.start(DECELERATE);
    return result;
  }

  @NonNull
  public final Matrix currentMatrix() {
    if (!animating) {
      result.reset();
      return result;
    }
    float f = 1 - fraction;
    for (int i = 0; i < 9; i++) {
      // Blends each element from the relative matrix at fraction 1 to identity at fraction 0. A
      // scaleX of 2 at fraction 0.25 gives 0.5 + 0.75 = 1.25.
      interpolated[i] = (startValues[i] * fraction)
          + (IDENTITY_VALUES[i] * f);
    }
    result.setValues(interpolated);
    return result;
  }

  public final void start(@SuppressWarnings("SameParameterValue") Interpolator interpolator) {
    if (animating) {
      // Runs from 1 to 0 over 250 ms. Kind 1 writes fraction and calls endAction on each frame.
      animator = ValueAnimator.ofFloat(1, 0);
      animator.setDuration(250);
      animator.setInterpolator(interpolator);
      animator.addUpdateListener(new AnimationUpdateListener(1, MatrixTransition.this));
      animator.start();
    }
  }
}
