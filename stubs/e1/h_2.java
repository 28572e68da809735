package e1;

import java.util.List;

/** Stand-in for Lottie's merged keyframe animations; kind 1 is the one over a static first keyframe. */
public final class h_2 extends d_2 {
  public h_2(int kind, List keyframes) {
    super(keyframes);
  }
}
