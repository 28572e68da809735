package x0;

/** Stand-in for the database library's query with bound arguments. */
public final class j_2 {
  public final String a;
  public final String[] b;

  private j_2(String sql, int argCount) {
    this.a = sql;
    this.b = new String[argCount];
  }

  /** A query with argCount arguments. */
  public static j_2 b(int argCount, String sql) {
    return new j_2(sql, argCount);
  }

  /** Binds a text argument (indexes start at 1). */
  public void e(int index, String value) {
    b[index - 1] = value;
  }

  /** Releases the query: its arguments are cleared. */
  public void d() {
    // Only clears; Room also returns it to a pool.
    java.util.Arrays.fill(b, null);
  }
}
