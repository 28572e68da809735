package E5;

/** Stand-in for the Kotlin null checks; hands on to kotlin-stdlib's Intrinsics. */
public final class h_2 {
  public static void e(Object value, String paramName) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
  }

  public static void d(Object value, String expression) {
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void b(Object value) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
  }
}
