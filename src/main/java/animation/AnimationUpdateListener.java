/*
 * Routes each ValueAnimator frame to one target object, with the integer kind fixed at
 * construction choosing how target is cast and updated. Kinds 0 and 1 store the animated float on
 * a FloatTransition or MatrixTransition and then run its endAction, so that action fires on every
 * frame and not only at the end. Kind 2 drives a TextState, kind 3 invalidates a view's parent,
 * kind 4 sets alpha, and any other kind updates an InvalidatingView.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

import drawing.TextState;
import fade.AlphaTarget;
import fade.FadeTarget;
import overlay.ViewHolderRef;
import views.ViewRef;
import widgets.InvalidatingView;

/**
 * Manages a class reference and a specialized update routine.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final int kind;
  public final Object target;

  /**
   * The kind must match target's runtime class, or the cast in onAnimationUpdate throws
   * ClassCastException on the first frame.
   */
  public AnimationUpdateListener(int kind, Object target){
    this.kind = kind;
    this.target = target;
  }

  public AnimationUpdateListener(ViewHolderRef a, View holder) {
    kind = 3;
    target = a;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (kind){
      case 0:
        FloatTransition a = (FloatTransition) target;
        a.currentValue = (float) animation.getAnimatedValue();
        a.endAction.run();
        break;
      case 1:
        MatrixTransition transition = (MatrixTransition) target;

        transition.fraction = (float) animation.getAnimatedValue();
        transition.endAction.run();
        break;

      case 2:
        TextState state = (TextState) target;

        state.progress = (Float) animation.getAnimatedValue();

        state.applyProgress();
        break;
      case 3:
        ViewHolderRef ref = (ViewHolderRef) target;
        View currentView = ((ViewRef) ref.holder).view;
        View parent = (View) currentView.getParent();
        parent.invalidate();
        break;

      case 4:
        AlphaTarget ref1 = (FadeTarget) target;
        ref1.targetView.setAlpha((float)animation.getAnimatedValue());
        break;

      default:
        InvalidatingView ref2 = (InvalidatingView) target;
        ref2.animatedValue = (float) animation.getAnimatedValue();

        ref2.invalidate(ref2.bounds);


        break;
    }

  }





}
