// Stand-in for the support library's MediaBrowserCompat.MediaItem: flags and a description.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public class MediaBrowserCompat$MediaItem implements Parcelable {
  public static final Parcelable.Creator<MediaBrowserCompat$MediaItem> CREATOR = new ParcelCreator(21);
  public final int flags;
  public final MediaDescriptionCompat description;

  public MediaBrowserCompat$MediaItem(MediaDescriptionCompat description, int flags) {
    // No checks here; the support library throws IllegalArgumentException for a null description
    // or an empty media id.
    this.description = description;
    this.flags = flags;
  }

  public MediaBrowserCompat$MediaItem(Parcel in) {
    this.flags = in.readInt();
    this.description = MediaDescriptionCompat.CREATOR.createFromParcel(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.flags);
    description.writeToParcel(dest, flags);
  }
}
