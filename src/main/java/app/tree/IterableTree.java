/*
 * An iterable that yields each element of children passed through filter.b, handing out a new
 * kind-0 TreeIterator on every iterator() call.
 */
package app.tree;

import D5.l_2;

import K5.k;

import java.util.Iterator;

public final class IterableTree implements NodeIterable {
  public final NodeIterable children;
  public final l_2 filter;

  public IterableTree(K5.c_2 childIterator, k filterFunction) {
    this.children = childIterator;
    this.filter = filterFunction;
  }

  @Override
  public Iterator iterator() {
    return new TreeIterator(this);
  }
}
