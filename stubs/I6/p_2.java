package I6;

import android.content.Context;

import com.bumptech.glide.n_2;

/** Stand-in for the app's generated request manager (GlideRequests). */
public class p_2 extends n_2 {
  public p_2(Context context) {
    super(context);
  }

  /** as(resourceClass): starts a request. */
  public o_2 h(Class resourceClass) {
    return new o_2(context);
  }
}
