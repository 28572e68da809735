package t5;

/** Stand-in for Kotlin's IndexedValue: a value with its index. */
public final class q_2 {
  public final int a;
  public final Object b;

  public q_2(int index, Object value) {
    this.a = index;
    this.b = value;
  }
}
