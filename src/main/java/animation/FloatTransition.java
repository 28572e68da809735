/*
 * Holds a float that animates linearly from a start value to an end value over 200 ms, exposing
 * the live value in currentValue. create starts a ValueAnimator whose kind-0
 * AnimationUpdateListener writes each frame into currentValue and then runs endAction, so that
 * action can read every new value.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public final class FloatTransition {

  public static final FloatTransition NO_OP = new FloatTransition(1, 1, null);
  public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  public final float endValue;
  public float currentValue;
  public final Runnable endAction;
  public final boolean hasEndAction;

  /**
   * currentValue holds startValue until the first frame writes it.
   */
  public FloatTransition(float startValue, float endValue, Runnable endAction) {
    this.currentValue = startValue;
    this.endValue = endValue;
    this.endAction = endAction;
    this.hasEndAction = endAction != null;
  }

  @NonNull
  public static FloatTransition create(float startValue, float endValue, Runnable endAction) {

    // With no action there is nothing to notify per frame, so the value snaps to endValue and no
    // animator is started; for example create(0, 1, null) yields currentValue 1 at once.
    if (endAction == null) {
      return new FloatTransition(endValue, endValue, null);
    }

    if (startValue == endValue) {
      return new FloatTransition(endValue, endValue, null);
    }

    FloatTransition holder
        = new FloatTransition(startValue, endValue, endAction);

    if (holder.hasEndAction) {

      ValueAnimator a = ValueAnimator.ofFloat(startValue, endValue);
      a.setDuration(200);
      a.setInterpolator(LINEAR_INTERPOLATOR);
      a.addUpdateListener(new AnimationUpdateListener(0, holder));
      a.start();
    }

    return holder;
  }

}
