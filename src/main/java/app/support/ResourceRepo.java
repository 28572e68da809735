package app.support;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji font and its metadata, once loaded. */
public final class ResourceRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public ResourceRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
