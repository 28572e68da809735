package X1;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the material library's resource helpers. */
public final class S_2 {
  /** Resolves a theme attribute; null when the theme lacks it. */
  public static TypedValue j(Context context, int attr) {
    TypedValue value = new TypedValue();
    return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
  }

  /** startUndispatchedOrReturn: runs block in scope right here; hands on to kotlinx. */
  public static Object o(kotlinx.coroutines.internal.ScopeCoroutine scope, Object receiver, kotlin.jvm.functions.Function2 block) {
    return kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
  }
}
