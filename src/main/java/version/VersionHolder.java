/*
 * Writes major, minor and micro as three ints in that order; ParcelCreator(19) has to read them
 * back in the same order.
 */
package version;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A version number: major, minor, micro. */
public final class VersionHolder implements Parcelable {
  public static final Parcelable.Creator<VersionHolder> CREATOR = new ParcelCreator(19);
  public int major;
  public int minor;
  public int micro;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(major);
    dest.writeInt(minor);
    dest.writeInt(micro);
  }
}
