package e0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import D5.l_2;

import reactions.ReactionClickListener;

import w0.B_2;
import w0.b0_2;

/**
 * Stand-in for the emoji picker library's header adapter: one tab per emoji category; a click
 * selects the tab and tells e (the picker) the category.
 */
public class k extends B_2 {
  public final Context context;
  public final String[] headers;
  public final l_2 e;
  /** The selected tab. */
  public int g;

  public k(Context context, String[] headers, l_2 onHeaderClicked) {
    this.context = context;
    this.headers = headers;
    this.e = onHeaderClicked;
  }

  @Override
  public int d() {
    return headers.length;
  }

  @Override
  public b0_2 i(ViewGroup parent, int viewType) {
    return new b0_2(new TextView(context));
  }

  @Override
  public void h(b0_2 holder, int position) {
    ((TextView) holder.a).setText(headers[position]);
    holder.a.setSelected(position == g);
    holder.a.setOnClickListener(new ReactionClickListener(position, 2, this));
  }
}
