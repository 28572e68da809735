package u6;

/** Stand-in for the work library's WorkSpec helpers. */
public final class a_2 {
  /** The key a WorkSpec is tracked under: its id. */
  public static Object e(W0.o_2 spec) {
    return spec.a;
  }
}
