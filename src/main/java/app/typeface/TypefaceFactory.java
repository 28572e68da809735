package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fontinfo.FontInfo;

import java.io.File;
import java.io.IOException;

/** Makes typefaces from provider fonts. */
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The typeface of the first font, or null when its file can't be read. */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        FontInfo font = fonts[0];
        if ("file".equals(font.uri.getScheme())) {
            return Typeface.create(Typeface.createFromFile(new File(font.uri.getPath())), style);
        }
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
            return fd == null ? null : Typeface.create(new Typeface.Builder(fd.getFileDescriptor()).build(), style);
        } catch (IOException e) {
            return null;
        }
    }
}
