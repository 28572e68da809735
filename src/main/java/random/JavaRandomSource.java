package random;

import java.util.Random;

/**
 * JavaRandomSource.
 *
 * Binds to one of the {@link java.util.Random} implementations
 */
public abstract class JavaRandomSource extends RandomSource {

  /**
   * Supplies the generator that both methods read.
   */
  public abstract Random random();

  @Override
  public final int nextInt() {
    return random().nextInt();
  }

  /**
   * @return from 0 (inclusive) to 0x7fff0000 (exclusive)
   */
  @Override
  public final int nextBoundedInteger() {
    // The bound is exclusive, so results run from 0 to 0x7ffeffff.
    return random().nextInt(0x7fff0000);
  }


}
