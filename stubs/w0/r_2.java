package w0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Stand-in for the recycler view library's ItemTouchHelper: its list, running recover animations and callback. */
public final class r_2 {
  public RecyclerView r;
  public final ArrayList<o_2> p = new ArrayList<>();
  public final Object m;

  public r_2(Object callback) {
    this.m = callback;
  }
}
