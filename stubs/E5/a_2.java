package E5;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for androidx.core's ViewGroup children iterator (kind 1: the group's child views). */
public final class a_2 implements Iterator {
  public final int kind;
  public final ViewGroup group;
  public int index;

  public a_2(int kind, ViewGroup group) {
    this.kind = kind;
    this.group = group;
  }

  @Override
  public boolean hasNext() {
    return index < group.getChildCount();
  }

  @Override
  public Object next() {
    // Past the end this throws NoSuchElementException; androidx.core's iterator throws
    // IndexOutOfBoundsException and also supports remove.
    if (index >= group.getChildCount()) {
      throw new NoSuchElementException();
    }
    return group.getChildAt(index++);
  }
}
