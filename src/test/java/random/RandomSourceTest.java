/*
 * Checks that the default source is a JavaRandomSource and that nextBoundedInteger on the
 * delegating source stays in [0, 0x7fff0000) over 1000 draws.
 */
package random;

import static org.junit.Assert.*;

import org.junit.Test;

public class RandomSourceTest {
  @Test
  public void delegatingUsesThePlatformSourceWithinBounds() {
    assertTrue(RandomSource.instance instanceof JavaRandomSource);
    for (int i = 0; i < 1000; i++) {
      int n = RandomSource.delegating.nextBoundedInteger();
      assertTrue(n >= 0 && n < 0x7fff0000);
    }
    assertNotEquals(RandomSource.delegating.nextInt(), RandomSource.delegating.nextInt());
  }
}
