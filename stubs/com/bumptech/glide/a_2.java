package com.bumptech.glide;

import android.content.Context;

import java.util.WeakHashMap;

import l0.t_2;

/** Stand-in for the image loading library's entry point: hands out one request manager per activity. */
public final class a_2 {
  private static final WeakHashMap<Context, a_2> retrievers = new WeakHashMap<>();
  private final WeakHashMap<t_2, n_2> managers = new WeakHashMap<>();

  /** getRetriever: one per application. */
  public static synchronized a_2 c(Context context) {
    Context app = context.getApplicationContext();
    a_2 retriever = retrievers.get(app);
    if (retriever == null) {
      retriever = new a_2();
      retrievers.put(app, retriever);
    }
    return retriever;
  }

  /** get(FragmentActivity): the activity's request manager (the app's generated subclass). */
  public synchronized n_2 h(t_2 activity) {
    // The library binds the manager to the activity's lifecycle; this stub only caches it in a
    // weak map.
    n_2 manager = managers.get(activity);
    if (manager == null) {
      manager = new I6.p_2(activity);
      managers.put(activity, manager);
    }
    return manager;
  }
}
