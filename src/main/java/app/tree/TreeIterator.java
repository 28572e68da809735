/*
 * One iterator class with three behaviors, chosen by the constructor through kind. Kind 0 walks an
 * IterableTree's children and maps each element through its filter. Kind 1 walks a view hierarchy
 * depth first, keeping parent iterators in an ArrayList used as a stack. Kind 2 iterates a List
 * whose iterator is created on first use, and only kind 2 supports remove.
 */
package app.tree;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class TreeIterator implements Iterator {
  public final int kind;
  public final Object source;
  /**
   * The current position; for kind 2 it stays null until the first call to hasNext, next or
   * remove.
   */
  public Iterator current;

  @Override
  public boolean hasNext() {
    switch (kind) {
      case 0:
        return this.current.hasNext();
      case 1:
        return this.current.hasNext();
      default:
        if (this.current == null) {
          this.current = ((Iterable) this.source).iterator();
        }
        return this.current.hasNext();
    }
  }

  @Override
  public Object next() {
    Object view;
    switch (kind) {
      case 0: {
          Object ro = this.current.next();
          return ((IterableTree) this.source).filter.b(ro);
        }

      case 1: {
          ViewGroup current;
          view = this.current.next();
          if (view instanceof ViewGroup) {
            current = (ViewGroup) view;
          } else {
            current = null;
          }
          E5.a_2 childIterator = current == null ? null : new E5.a_2(1, current);
          ArrayList stack = (ArrayList) this.source;
          // Each view is returned before its children. A ViewGroup whose child iterator has
          // elements causes the current iterator to be pushed and replaced. So for a group G
          // holding A and B the order is G, A, B, and then the walk resumes after G.
          if (childIterator != null && childIterator.hasNext()) {
            stack.add(this.current);
            this.current = childIterator;
          } else {
            // Climb back up to the nearest parent iterator that still has elements.
            while (!this.current.hasNext() && !stack.isEmpty()) {
              if (stack.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
              }
              // Restores the parent iterator saved at the entry t5.g_2.y picks and removes that
              // entry. The loop ends once a non-exhausted iterator is found or the stack empties.
              this.current = (Iterator) stack.get(t5.g_2.y(stack));
              if (stack.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
              }
              stack.remove(t5.g_2.y(stack));
            }
          }
          break;
        }
      default: {
          if (this.current == null) {
            this.current = ((Iterable) this.source).iterator();
          }
          return this.current.next();
        }
    }

    return view;
  }

  public TreeIterator(IterableTree treeStructure) {
    this.kind = 0;
    this.source = treeStructure;
    this.current = treeStructure.children.iterator();
  }


  public TreeIterator(E5.a_2 iterator) {
    this.kind = 1;
    this.source = new ArrayList();
    this.current = iterator;
  }


  public TreeIterator(List list) {
    this.kind = 2;
    this.source = list;
  }

  @Override
  public void remove() {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");

      case 1:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");

      default: {
          if (this.current == null) {
            this.current = ((Iterable) this.source).iterator();
          }
          this.current.remove();
          return;
        }
    }
  }
}
