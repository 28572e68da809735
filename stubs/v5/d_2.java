package v5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's Continuation (g() is its context); it is kotlin's own type, so kotlinx can resume it. */
public interface d_2 extends Continuation {
  default CoroutineContext g() {
    return getContext();
  }

  /** Views a kotlin continuation as this type. */
  static d_2 of(Continuation k) {
    if (k instanceof d_2) return (d_2) k;
    return new d_2() {
      @Override public CoroutineContext getContext() { return k.getContext(); }
      @Override public void resumeWith(Object result) { k.resumeWith(result); }
    };
  }
}
