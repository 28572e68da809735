// Stand-in for the support library's MediaMetadataCompat: metadata kept in a bundle.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public class MediaMetadataCompat implements Parcelable {
  public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = new ParcelCreator(23);
  public final Bundle bundle;

  public MediaMetadataCompat(Bundle bundle) {
    // Keeps the caller's bundle; the support library copies it, so later changes to the caller's
    // bundle show here.
    this.bundle = bundle;
  }

  public MediaMetadataCompat(Parcel in) {
    this.bundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(bundle);
  }
}
