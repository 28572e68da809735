/*
 * Wraps a CycleInterpolator and returns one minus its output, so an input the delegate maps to 0
 * maps to 1, and 1 maps to 0.
 */
package animation;

import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;

public final class InvertedInterpolator implements Interpolator {

    public final Interpolator delegate;

    public InvertedInterpolator(CycleInterpolator delegate) {
      this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float v) {
      return 1 - delegate.getInterpolation(v);
    }
  }
