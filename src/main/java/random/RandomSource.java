package random;

/**
 * RandomSource
 *
 * Provides random integers; calls on {@link #delegating} are forwarded to {@link #instance}.
 */
public abstract class RandomSource {

  public static final DelegatingRandomSource delegating = new DelegatingRandomSource();
  /**
   * Set once at class load. delegating reads it on each call, so creating delegating first does
   * not matter.
   */
  public static final RandomSource instance = platform.RandomProvider.INSTANCE.defaultRandomSource();

  public abstract int nextInt();
  public abstract int nextBoundedInteger();


}  // end of RandomSource
