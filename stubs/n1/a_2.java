package n1;

/** Stand-in for Lottie's Keyframe: a start and end value, and the interpolator between them. */
public final class a_2 {
  public final Object startValue;
  public final Object endValue;
  public final Object interpolator;

  public a_2(Object startValue, Object endValue, Object interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  /** isStatic: without an interpolator the value holds still. */
  public boolean c() {
    return interpolator == null;
  }
}
