package T;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for the core library's view helpers. */
public final class V_2 {
  /** One animator per view. */
  public static final WeakHashMap a = new WeakHashMap();

  /** The animator of a view, made on first use. */
  public static c0_2 a(View view) {
    c0_2 animator = (c0_2) a.get(view);
    if (animator == null) {
      animator = new c0_2(view);
      a.put(view, animator);
    }
    return animator;
  }
}
