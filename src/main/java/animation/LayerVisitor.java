package animation;

/** Called for each node of a tree walk. */
public interface LayerVisitor {
  void onVisit(LayerNode node);
}
