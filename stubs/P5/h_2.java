package P5;

/** Stand-in for kotlinx's FlowCoroutine: the scope a combine runs in; hands on to kotlinx's ScopeCoroutine. */
public final class h_2 extends kotlinx.coroutines.internal.ScopeCoroutine {
  public h_2(v5.d_2 continuation, kotlin.coroutines.CoroutineContext context) {
    super(context, continuation);
  }
}
