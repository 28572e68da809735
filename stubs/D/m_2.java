package D;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

/** Stand-in for the constraint layout library's constraint set: each child's layout params by view id. */
public final class m_2 {
  public final HashMap<Integer, ViewGroup.LayoutParams> a = new HashMap<>();

  /** Copies the constraints of the layout's children. */
  public void b(ConstraintLayout layout) {
    a.clear();
    for (int i = 0; i < layout.getChildCount(); i++) {
      View child = layout.getChildAt(i);
      if (child.getId() == View.NO_ID) {
        throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
      }
      // Only width and height are kept; the library's clone keeps each child's constraints and
      // margins.
      a.put(child.getId(), new ViewGroup.LayoutParams(child.getLayoutParams()));
    }
  }
}
