package h1;

import java.util.List;

/** Stand-in for Lottie's AnimatableValue: keyframes that make an animation. */
public interface e_2 {
  /** The animation over the keyframes. */
  e1.d_2 b();

  /** The keyframes. */
  List N();

  /** Whether the value never changes. */
  boolean Q();
}
