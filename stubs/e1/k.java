package e1;

import java.util.List;

/** Stand-in for Lottie's keyframe animation that interpolates between keyframes. */
public final class k extends d_2 {
  public k(List keyframes) {
    super(keyframes);
  }
}
