package L5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's coroutine builders; hands on to kotlinx. */
public final class y_2 {
  /** handleCoroutineException: the context's exception handler, else the thread's, gets the failure. */
  public static void g(CoroutineContext context, Throwable failure) {
    kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
  }

  /** Job(): a new active job with no parent. */
  public static Y_2 b() {
    return new Y_2();
  }

  /** CoroutineScope(context). */
  public static CoroutineScope a(CoroutineContext context) {
    return CoroutineScopeKt.CoroutineScope(context);
  }

  /** launch(scope, context, block); mask bit 1 means the default (empty) context. */
  public static Job j(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
    CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
  }
}
