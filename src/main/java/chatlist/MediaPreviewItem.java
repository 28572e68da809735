/*
 * An immutable pair of a content uri and its mime type.
 */
package chatlist;

import android.net.Uri;

/** One media item loaded for the preview screen. */
public final class MediaPreviewItem {
  public final Uri uri;
  public final String mimeType;

  public MediaPreviewItem(Uri uri, String mimeType) {
    this.uri = uri;
    this.mimeType = mimeType;
  }
}
