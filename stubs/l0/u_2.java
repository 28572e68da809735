package l0;

import android.content.Context;

/** Stand-in for the fragment library's host callback: the context b the fragments run in. */
public class u_2 {
  public final Context b;

  public u_2(Context context) {
    this.b = context;
  }
}
