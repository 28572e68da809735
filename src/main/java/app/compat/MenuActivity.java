package app.compat;

import android.app.Activity;

/** An activity whose options menu is rebuilt on request (render DispatchRunnable case 22). */
public class MenuActivity extends Activity {
}
