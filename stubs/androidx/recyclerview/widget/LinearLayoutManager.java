package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for the recycler view library's vertical list layout manager. */
public class LinearLayoutManager {
  public LinearLayoutManager(Context context) {
  }
}
