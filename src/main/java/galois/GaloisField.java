package galois;

import app.support.GfPolynomial;

/**
 * Galois field GF(size) built from a primitive polynomial, backed by exponent and log tables.
 */
public final class GaloisField {
  public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x12 + x6 + x5 + x3 + 1 (4201)
  public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x10 + x3 + 1 (1033)
  public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x6 + x + 1 (67)

  public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1); // x4 + x + 1 (19)

  public static final GaloisField FIELD_256_GEN0 = new GaloisField(0x11d, 256, 0); // x8 + x4 + x3 + x2 + 1 (285)

  public static final GaloisField FIELD_256 = new GaloisField(0x12d, 256, 1); // x8 + x5 + x3 + x2 + 1 (301)

  public static final GaloisField FIELD_256_DEFAULT = GaloisField.FIELD_256;
  public static final GaloisField FIELD_64_DEFAULT = GaloisField.FIELD_64;
  public final GfPolynomial zeroPolynomial;
  public final GfPolynomial onePolynomial;
  public final int[] expTable;  // (antilog)
  public final int[] logTable;  // (log)
  public final int primitive;
  public final int size;

  /** The generator base. */
  public final int generatorBase;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // Fills expTable[i] with the i-th power of x. In GF(16), 8 doubles to 16, and XOR with 0x13
    // gives 3, so expTable[4] is 3.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;  // use #(i-1) value to generate the next value
      x <<= 1;  // x = x * 2 standard multiplication by 2 (no modulo)
      if (x >= size) {
        x ^= primitive;  // reduce by the primitive polynomial
        // Keeps every entry below size.
        x &= size - 1;
      }
    }
    // Stops at size - 2 so that logTable[1] stays 0 rather than size - 1. logTable[0] keeps 0 and
    // has no meaning.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    zeroPolynomial = new GfPolynomial(this, new int[]{ 0 });
    onePolynomial = new GfPolynomial(this, new int[]{ 1 });
  }

  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    int loga = logTable[a];
    // log(1/a) is (size - 1) - log(a). For a = 1 this reads expTable[size - 1], which is 1 when
    // the polynomial is primitive.
    int power = size - loga - 1;  // reversed log position
    return expTable[power];
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Nonzero elements repeat with period size - 1. In GF(16), logs 14 and 3 give 17 % 15 = 2.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
