package app.providers;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** Keeps blobs of bytes as files in the cache folder and hands out their URIs. */
public final class BlobProvider {
    private static final BlobProvider INSTANCE = new BlobProvider();

    public static BlobProvider getInstance() {
        return INSTANCE;
    }

    /** Stores the bytes; the URI of the blob, or null when it can't be written. */
    public Uri create(Context context, byte[] data, String mimeType, Object fileName) {
        File dir = new File(context.getCacheDir(), "blobs");
        File file = new File(dir, UUID.randomUUID() + (mimeType.equals("image/jpeg") ? ".jpg" : ""));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
