/*
 * Checks three tree helpers. IterableTree maps each element of a fresh iterator taken from its
 * supplier, and TreeFlattener collects an iterable into a list. TreeIterator walks either a view
 * hierarchy or a plain list.
 */
package app.tree;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreeTest {
  @Test
  public void mappedTreeRestartsEachPassAndIsReadOnly() {
    IterableTree tree = new IterableTree(() -> Arrays.asList(1, 2, 3).iterator(), x -> (Integer) x * 10);
    assertEquals(Arrays.asList(10, 20, 30), TreeFlattener.flatten(tree));
    // A second flatten gives the same values because each pass asks the supplier for a new
    // iterator.
    assertEquals(Arrays.asList(10, 20, 30), TreeFlattener.flatten(tree));
    assertThrows(UnsupportedOperationException.class, () -> tree.iterator().remove());
  }

  @Test
  public void viewTreeIsWalkedInPreOrder() {
    Application ctx = RuntimeEnvironment.getApplication();
    FrameLayout root = new FrameLayout(ctx), inner = new FrameLayout(ctx);
    View a = new View(ctx), b = new View(ctx), c = new View(ctx);
    inner.addView(a);
    inner.addView(b);
    root.addView(inner);
    root.addView(c);
    List seen = new ArrayList();
    // The walk leaves out root itself and visits each view before its children, with siblings in
    // the order they were added.
    TreeIterator it = new TreeIterator(new E5.a_2(1, root));
    while (it.hasNext()) seen.add(it.next());
    assertEquals(Arrays.asList(inner, a, b, c), seen);
    assertThrows(UnsupportedOperationException.class, it::remove);
  }

  @Test
  public void listModeRemovesThroughTheList() {
    List list = new ArrayList(Arrays.asList("x", "y"));
    Iterator it = new TreeIterator(list);
    assertEquals("x", it.next());
    // In list mode, remove goes through to the backing list, unlike the view walk above.
    it.remove();
    assertEquals(Arrays.asList("y"), list);
    assertEquals(Arrays.asList("y"), TreeFlattener.flatten(() -> list.iterator()));
  }
}
