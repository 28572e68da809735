package app.emoji;

import android.content.Context;

import app.emojifont.FontProviderHelper;
import app.fontinfo.FontInfo;
import app.work.LoaderCallback;

/** Loads the emoji font from a font provider (render DispatchRunnable case 28). */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProviderHelper fontProviderHelper;
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, FontProviderHelper fontProviderHelper) {
        this.context = context.getApplicationContext();
        this.fontProviderHelper = fontProviderHelper;
    }

    public FontInfo retrieveFontInfo() {
        return fontProviderHelper.fetchFont(context);
    }

    /** Ends a load: the callback is dropped. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
