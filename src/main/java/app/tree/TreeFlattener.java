/*
 * Copies every element from a NodeIterable's iterator, in order, into an ArrayList and returns
 * what t5.g_2.A makes of that list.
 */
package app.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TreeFlattener extends TreeBase {
  public static List flatten(NodeIterable treeStructure) {
    ArrayList list = new ArrayList();
    Iterator iterator = treeStructure.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      list.add(next);
    }
    return t5.g_2.A(list);
  }
}
