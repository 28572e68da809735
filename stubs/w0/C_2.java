package w0;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the recycler view library's adapter data observable: tells the attached lists of changes. */
public class C_2 extends Observable<RecyclerView> {
  /** notifyChanged: every row changed. */
  public void b() {
    for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
  }

  /** notifyItemRangeChanged. */
  public void c(int start, int count, Object payload) {
    // Payload dropped; the library passes it to observers.
    for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(start, count);
  }
}
