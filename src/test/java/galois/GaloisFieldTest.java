/*
 * Checks GF(16) reduced by 0x13 with values that can be worked by hand. 2^4 = x^4 = x+1 = 3, so
 * log 3 is 4. 2 × 9 = x^4 + x = 1, so 9 inverts 2. 2 × 8 is again x^4 = 3.
 */
package galois;

import static org.junit.Assert.*;

import org.junit.Test;

public class GaloisFieldTest {
  @Test
  public void tablesInverseMultiplyAndName() {
    GaloisField gf = GaloisField.FIELD_16;
    assertEquals(3, gf.expTable[4]);
    assertEquals(4, gf.logTable[3]);
    assertEquals(9, gf.inverse(2));
    assertEquals(1, gf.multiply(2, gf.inverse(2)));
    assertEquals(3, gf.multiply(2, 8));
    assertEquals(0, gf.multiply(5, 0));
    assertEquals(45, GaloisField.FIELD_256.multiply(2, 128));
    assertEquals("GF(0x13,16)", gf.toString());
    assertArrayEquals(new int[] {0}, gf.zeroPolynomial.coefficients);
    assertArrayEquals(new int[] {1}, gf.onePolynomial.coefficients);
    assertThrows(ArithmeticException.class, () -> gf.inverse(0));
  }
}
