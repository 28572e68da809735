package v;

/**
 * Stand-in for the collection library's LongSparseArray: values c, size d. A removed
 * value is replaced by h_2.a and a (garbage) is set; sizes and reads compact first.
 */
public class g_2 {
  public boolean a;
  public Object[] c = new Object[10];
  public int d;

  /**
   * Compacts values only; the library also moves the keys alongside.
   */
  private void gc() {
    int n = 0;
    for (int i = 0; i < d; i++) {
      if (c[i] != h_2.a) {
        c[n++] = c[i];
      }
    }
    for (int i = n; i < d; i++) c[i] = null;
    d = n;
    a = false;
  }

  /** Number of entries. */
  public int i() {
    if (a) gc();
    return d;
  }

  /** Value at an index. */
  public Object j(int index) {
    if (a) gc();
    return c[index];
  }
}
