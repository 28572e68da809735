package app.emojifont;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract;

import app.fontinfo.FontInfo;

/** Asks a font provider for the emoji font (the font provider contract's file_id and result_code columns). */
public class FontProviderHelper {
    public final String authority;
    public final String query;

    public FontProviderHelper(String authority, String query) {
        this.authority = authority;
        this.query = query;
    }

    /** The first font the provider returns; result code 1 (not found) when it returns none. */
    public FontInfo fetchFont(Context context) {
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        try (Cursor c = context.getContentResolver().query(base, new String[]{"file_id", "result_code"}, "query = ?", new String[]{query}, null)) {
            if (c == null || !c.moveToFirst()) {
                return new FontInfo(FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND, null);
            }
            Uri file = base.buildUpon().appendPath("file").appendPath(String.valueOf(c.getLong(0))).build();
            return new FontInfo(c.getInt(1), file);
        }
    }
}
