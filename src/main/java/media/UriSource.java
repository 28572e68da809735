/*
 * Parcelable image reference: its uri, a local flag and its pixel size.
 */
package media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** An image given by its uri, with its size. */
public final class UriSource implements Parcelable {
  public static final Parcelable.Creator<UriSource> CREATOR = new ParcelCreator(18);
  public final Uri uri;
  public final boolean local;
  public final int width;
  public final int height;

  public UriSource(Uri uri, boolean local, int width, int height) {
    this.uri = uri;
    this.local = local;
    this.width = width;
    this.height = height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written as the uri string, then local as 1 or 0, then width, then height, and a
    // reader must take them in that order. uri must be non-null here.
    dest.writeString(uri.toString());
    dest.writeInt(local ? 1 : 0);
    dest.writeInt(width);
    dest.writeInt(height);
  }
}
