package w0;

import pool.SynchronizedPool;

/** Stand-in for the list library's per-holder animation record: flags a, pre-layout info b, post-layout info c. */
public final class j0_2 {
  /** Recycled records. */
  public static final SynchronizedPool d = new SynchronizedPool(20);
  public int a;
  public A3.u_2 b;
  public A3.u_2 c;

  /** A record from the pool, or a new one. */
  public static j0_2 a() {
    j0_2 record = (j0_2) d.acquire();
    return record == null ? new j0_2() : record;
  }
}
