package animation;

import android.graphics.Matrix;

/** Decides whether a node, with the inverse of its screen matrix, is the one a hit test wants. */
public interface HitTester {
  boolean matches(LayerNode node, Matrix inverse);
}
