package app.fontinfo;

import android.net.Uri;

/** A font a font provider gave: its file and the provider's result code (0 OK). */
public final class FontInfo {
    public final int resultCode;
    public final Uri uri;

    public FontInfo(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
