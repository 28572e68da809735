// Stand-in for the support library's MediaDescriptionCompat: parcels as a framework MediaDescription.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public class MediaDescriptionCompat implements Parcelable {
  public static final Parcelable.Creator<MediaDescriptionCompat> CREATOR = new ParcelCreator(22);
  public final String mediaId;
  public final CharSequence title;
  public final CharSequence subtitle;
  public final CharSequence description;
  public final Bitmap icon;
  public final Uri iconUri;
  public final Bundle extras;
  public final Uri mediaUri;
  // The framework description this one was made from or parcels as.
  public Object x;

  public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle,
      CharSequence description, Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
    this.mediaId = mediaId;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.icon = icon;
    this.iconUri = iconUri;
    this.extras = extras;
    this.mediaUri = mediaUri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (x == null) {
      // setMediaUri needs API 23; the support library instead puts the media URI into the extras
      // on older releases.
      x = new MediaDescription.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
          .setDescription(description).setIconBitmap(icon).setIconUri(iconUri).setExtras(extras)
          .setMediaUri(mediaUri).build();
    }
    ((MediaDescription) x).writeToParcel(dest, flags);
  }
}
