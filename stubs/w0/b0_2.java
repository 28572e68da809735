package w0;

import android.view.View;

/** Stand-in for the recycler view library's ViewHolder: holds one row's view. */
public class b0_2 {
  public final View a;
  /** The bound position, -1 when not bound. */
  public int c = -1;

  /** getAbsoluteAdapterPosition. */
  public int b() {
    return c;
  }

  public b0_2(View itemView) {
    this.a = itemView;
  }
}
