/*
 * values(3) gives {1, 2, 3}, and ordinal(3) gives 2, the index of code 3 in that array.
 */
package util;

/** Codes 1..n and their parcel indexes 0..n-1. */
public final class IntCodec {
  public static int[] values(int n) {
    int[] codes = new int[n];
    for (int i = 0; i < n; i++) {
      codes[i] = i + 1;
    }
    return codes;
  }

  public static int ordinal(int code) {
    return code - 1;
  }
}
