package j;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Stand-in for appcompat's animation listeners; kind 2 ends the action mode bar's fade-out. */
public final class u_2 extends AnimatorListenerAdapter {
  public final int a;
  public final Object b;

  public u_2(int kind, Object owner) {
    this.a = kind;
    this.b = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (a == 2) {
      // The owner is the action mode callback wrapper; its delegate hides the bar.
      C_2 delegate = (C_2) ((app.support.ComboHandler) b).secondary;
      delegate.K.setVisibility(View.GONE);
      delegate.N = null;
    }
  }
}
