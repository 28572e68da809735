package e1;

import java.util.List;

/** Stand-in for Lottie's BaseKeyframeAnimation: holds the keyframes it animates over. */
public abstract class d_2 {
  public final List keyframes;

  protected d_2(List keyframes) {
    this.keyframes = keyframes;
  }
}
