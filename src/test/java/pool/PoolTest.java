/*
 * Checks that SynchronizedPool gives back objects last-in first-out within a fixed capacity, and
 * that RectPair compares by value.
 */
package pool;

import static org.junit.Assert.*;

import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {
  @Test
  public void acquireGivesLastReleasedAndReleaseRefusesWhenFullOrPooled() {
    SynchronizedPool pool = new SynchronizedPool(2);
    Object a = new Object(), b = new Object();
    assertNull(pool.acquire());
    assertTrue(pool.release(a));
    // Releasing an object that is already pooled throws, while releasing into a full pool of 2
    // just returns false.
    assertThrows(IllegalStateException.class, () -> pool.release(a));
    assertTrue(pool.release(b));
    assertFalse(pool.release(new Object()));
    // The last object released is the first acquired.
    assertSame(b, pool.acquire());
    assertSame(a, pool.acquire());
    assertNull(pool.acquire());
    assertThrows(IllegalArgumentException.class, () -> new SynchronizedPool(0));
  }

  @Test
  public void rectPairComparesByValue() {
    RectPair p = new RectPair(new Rect(0, 0, 1, 1), null);
    assertEquals(p, new RectPair(new Rect(0, 0, 1, 1), null));
    assertNotEquals(p, new RectPair(new Rect(0, 0, 1, 2), null));
    // The hash ignores which slot holds the rect: (r, null) and (null, r) hash alike.
    assertEquals(p.hashCode(), new RectPair(null, new Rect(0, 0, 1, 1)).hashCode());
    assertEquals("Pair{null null}", new RectPair(null, null).toString());
  }
}
