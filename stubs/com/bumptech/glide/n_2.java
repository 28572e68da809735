package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image loading library's RequestManager. */
public class n_2 {
  public final Context context;

  public n_2(Context context) {
    this.context = context;
  }

  /** clear(target): drops the view's request and the image it showed. */
  public void n(m_2 target) {
    target.view.setTag(null);
    if (target.view instanceof ImageView) ((ImageView) target.view).setImageDrawable(null);
  }
}
