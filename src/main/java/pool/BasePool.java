/*
 * Object pool backed by an array of fixed length.
 */
package pool;

/**
 * Fixed-size pool: acquire hands out the last released instance; release refuses when full and
 * rejects an instance that is already pooled.
 */
public class BasePool implements Pool {
  public final Object[] pool;
  public int poolSize;

  public BasePool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    this.pool = new Object[maxPoolSize];
  }

  @Override
  public Object acquire() {
    if (poolSize == 0) {
      return null;
    }
    Object instance = pool[--poolSize];
    // Clearing the slot keeps the pool from holding a reference to a handed-out instance.
    pool[poolSize] = null;
    return instance;
  }

  @Override
  public boolean release(Object instance) {
    // The identity check runs before the full check, so a duplicate throws even when the pool is
    // full.
    for (int i = 0; i < poolSize; i++) {
      if (pool[i] == instance) {
        throw new IllegalStateException("Already in the pool!");
      }
    }
    if (poolSize == pool.length) {
      return false;
    }
    // For example, with size 2, releasing a and b succeeds, releasing c returns false, and acquire
    // then gives b.
    pool[poolSize++] = instance;
    return true;
  }
}
