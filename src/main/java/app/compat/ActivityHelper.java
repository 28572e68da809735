package app.compat;

import android.app.Activity;
import android.content.Intent;

/** Starts an intent from its activity when executed (render DispatchRunnable case 24). */
public final class ActivityHelper {
    public final Activity activity;
    public final Intent intent;

    public ActivityHelper(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static void execute(ActivityHelper helper) {
        helper.activity.startActivity(helper.intent);
    }
}
