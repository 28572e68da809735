package w0;

import android.view.ViewGroup;

/** Stand-in for the recycler view library's Adapter. */
public abstract class B_2 {
  public final C_2 a = new C_2();

  /** getItemCount. */
  public abstract int d();

  /** onBindViewHolder. */
  public abstract void h(b0_2 holder, int position);

  /** onCreateViewHolder. */
  public abstract b0_2 i(ViewGroup parent, int viewType);

  /** onViewRecycled. */
  public void j(b0_2 holder) {
  }

  /** notifyDataSetChanged. */
  public final void g() {
    a.b();
  }
}
