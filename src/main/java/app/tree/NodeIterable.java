package app.tree;

import java.util.Iterator;

/** A sequence of nodes that can be walked more than once. */
public interface NodeIterable {
  Iterator iterator();
}
