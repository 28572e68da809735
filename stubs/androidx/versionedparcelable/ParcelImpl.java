// Stand-in for androidx.versionedparcelable's ParcelImpl: a parcelable wrapper around saved values.
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public class ParcelImpl implements Parcelable {
  public static final Parcelable.Creator<ParcelImpl> CREATOR = new ParcelCreator(12);
  /**
   * Holds a bundle, not the library's VersionedParcelable, and parcels it whole.
   */
  public final Bundle values;

  public ParcelImpl(Bundle values) {
    this.values = values;
  }

  public ParcelImpl(Parcel in) {
    this.values = in.readBundle(ParcelImpl.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(values);
  }
}
