package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the androidx ViewPager: keeps the current page. */
public class ViewPager extends ViewGroup {
  private int currentItem;

  public ViewPager(Context context) {
    super(context);
  }

  public void setCurrentItem(int item) {
    // Stores any value, unclamped and with no listeners told, unlike androidx.
    currentItem = item;
    requestLayout();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }
}
