package T;

import android.view.View;

/** Stand-in for the core library's window-insets listener. */
public interface s_2 {
  z0_2 h(View view, z0_2 insets);
}
