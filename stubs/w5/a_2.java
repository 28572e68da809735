package w5;

/** Stand-in for Kotlin's CoroutineSingletons: the marker a suspended call returns (kotlin's own). */
public final class a_2 {
  public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
