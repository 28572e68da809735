package app.support;

import galois.GaloisField;

/**
 * Polynomial over a Galois field, coefficients from the highest power down, leading zeros
 * stripped. Reads nothing from the field, so it can be made while the field is being built.
 */
public final class GfPolynomial {
  public final GaloisField field;
  public final int[] coefficients;

  public GfPolynomial(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int first = 0;
    while (first < coefficients.length - 1 && coefficients[first] == 0) {
      first++;
    }
    this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
  }
}
