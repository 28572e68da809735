package app.settings;

import org.thoughtcrime.securesms.preferences.ChatBackgroundActivity;

/** Shows the activity's chosen image in its preview (render DispatchRunnable case 3). */
public final class BackgroundPreviewTask {
    public final ChatBackgroundActivity activity;

    public BackgroundPreviewTask(ChatBackgroundActivity activity) {
        this.activity = activity;
    }
}
