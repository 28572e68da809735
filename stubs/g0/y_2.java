package g0;

import android.text.Spannable;

/** Stand-in for the emoji library's span holder around a Spannable. */
public class y_2 {
  public final Spannable a;

  public y_2(Spannable text) {
    this.a = text;
  }

  public void setSpan(Object span, int start, int end, int flags) {
    a.setSpan(span, start, end, flags);
  }
}
