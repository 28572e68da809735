package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import w0.B_2;
import w0.b0_2;

/**
 * Stand-in for the recycler view library's list: a vertical LinearLayout that creates and binds
 * one row per adapter item, and recycles all rows when the whole data set changes.
 */
public class RecyclerView extends LinearLayout {
  public LinearLayoutManager layoutManager;
  public B_2 adapter;
  public final ArrayList<b0_2> holders = new ArrayList<>();
  /** Attached to a window. */
  public boolean H;
  public w0.F_2 itemAnimator;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    // Only stored; rows always stack vertically here, whatever the layout manager.
    this.layoutManager = layoutManager;
  }

  public w0.F_2 getItemAnimator() {
    return itemAnimator;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    H = true;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    H = false;
  }

  public B_2 getAdapter() {
    return adapter;
  }

  public void setAdapter(B_2 adapter) {
    if (this.adapter != null) this.adapter.a.unregisterObserver(this);
    recycleAll();
    this.adapter = adapter;
    if (adapter != null) {
      adapter.a.registerObserver(this);
      onChanged();
    }
  }

  private void recycleAll() {
    for (b0_2 holder : holders) adapter.j(holder);
    holders.clear();
    removeAllViews();
  }

  private final java.util.TreeSet<Integer> changedRows = new java.util.TreeSet<>();
  private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
  private final Runnable layoutPass = this::rebindChangedRows;

  /** The data set changed: recycles the rows, then creates and binds one per item. */
  public void onChanged() {
    recycleAll();
    // Makes a row for every item at once; the library only lays out the rows that fit on screen.
    for (int position = 0; position < adapter.d(); position++) {
      b0_2 holder = adapter.i(this, 0);
      adapter.h(holder, position);
      holder.c = position;
      holders.add(holder);
      addView(holder.a);
    }
  }

  /** Rows in [start, start + count) changed: they are rebound on the next layout pass, from the main loop. */
  public void onItemRangeChanged(int start, int count) {
    for (int position = start; position < start + count; position++) changedRows.add(position);
    handler.removeCallbacks(layoutPass);
    handler.post(layoutPass);
  }

  private void rebindChangedRows() {
    for (int position : changedRows) if (adapter != null && position < holders.size()) adapter.h(holders.get(position), position);
    changedRows.clear();
  }
}
