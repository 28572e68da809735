/*
 * Background picker whose content is only the preview ImageView; imagePath is null until set, and
 * preview is null before onCreate.
 */
package org.thoughtcrime.securesms.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** Picks the chat background; preview shows the image at imagePath. */
public class ChatBackgroundActivity extends Activity {
    public String imagePath;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new ImageView(this);
        setContentView(preview);
    }
}
