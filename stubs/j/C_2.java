package j;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * Stand-in for appcompat's activity delegate: the window A, the live action mode J, its bar view
 * K, popup L with its show runnable M, the running fade N and the sub-decor Q.
 */
public class C_2 {
  public Window A;
  public o.b_2 J;
  public View K;
  public PopupWindow L;
  public Runnable M;
  public T.c0_2 N;
  public ViewGroup Q;
  /** Whether the back key goes to the action mode. */
  public boolean R;

  /** Lets the back key go to the action mode only while one is live. */
  public void L() {
    R = J != null;
  }
}
