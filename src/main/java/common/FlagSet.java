/*
 * Holds integer bit flags, and has needs every bit of the mask: with value 6, has(2) is true and
 * has(3) is false.
 */
package common;

/** Bit flags of a layer: value is the live set, saved the one that is parceled. */
public final class FlagSet {
  public int value;
  public int saved;

  /**
   * saved starts equal to value; the second argument is ignored.
   */
  public FlagSet(int initial, int unused) {
    this.value = initial;
    this.saved = initial;
  }

  public boolean has(int mask) {
    return (value & mask) == mask;
  }

  public void set(int mask, boolean on) {
    value = on ? (value | mask) : (value & ~mask);
  }
}
