/*
 * Parcelable pair of a key and a text value, written and read in the same order.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A named text value of a record. */
public final class ParcelEntry implements Parcelable {
  public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelCreator(14);
  public final String key;
  public final String value;

  public ParcelEntry(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public ParcelEntry(Parcel source) {
    // Java evaluates arguments left to right, so the first string read becomes the key, matching
    // writeToParcel.
    this(source.readString(), source.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(value);
  }
}
