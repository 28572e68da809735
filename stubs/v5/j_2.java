package v5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for Kotlin's EmptyCoroutineContext; a is kotlin's own instance. */
public final class j_2 {
  public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
