package D0;

/** Stand-in for a merged (kind, value) lambda; kind 1 (the only one used): the array factory for combining value's flows. */
public final class g_2 implements kotlin.jvm.functions.Function0 {
  public final Object value;

  public g_2(int kind, Object value) {
    this.value = value;
  }

  @Override
  public Object invoke() {
    return new Object[((Object[]) value).length];
  }
}
