package T5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's CoroutineContext.plus. */
public final class i_2 {
  public static CoroutineContext q(CoroutineContext a, CoroutineContext b) {
    return a.plus(b);
  }
}
