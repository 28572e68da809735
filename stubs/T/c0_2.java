package T;

import android.animation.Animator;
import android.view.View;

/** Stand-in for the core library's view animator: runs on the view's ViewPropertyAnimator. */
public final class c0_2 {
  public final View a;

  public c0_2(View view) {
    this.a = view;
  }

  /** Animates the alpha to a value. */
  public c0_2 a(float alpha) {
    a.animate().alpha(alpha);
    return this;
  }

  /** Cancels the running animation. */
  public void b() {
    a.animate().cancel();
  }

  /** Sets the listener of the animation. */
  public c0_2 d(Animator.AnimatorListener listener) {
    a.animate().setListener(listener);
    return this;
  }
}
