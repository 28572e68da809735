package animation;

import android.graphics.Matrix;

/** Singles out one node: hit tests match only it, and a visit leaves only its content drawn. */
public final class TaskExecutor implements LayerVisitor, HitTester {
  public final LayerNode node;

  public TaskExecutor(LayerNode node) {
    this.node = node;
  }

  @Override
  public boolean matches(LayerNode n, Matrix inverse) {
    return n == node;
  }

  @Override
  public void onVisit(LayerNode n) {
    n.flags.set(8, n == node);
  }
}
