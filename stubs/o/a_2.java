/*
 * Declares the callbacks of an action mode.
 */
package o;

import android.view.Menu;
import android.view.MenuItem;

/** Stand-in for appcompat's ActionMode.Callback. */
public interface a_2 {
  void d(b_2 mode);

  boolean f(b_2 mode, MenuItem item);

  boolean l(b_2 mode, Menu menu);

  boolean m(b_2 mode, p.l_2 menu);
}
