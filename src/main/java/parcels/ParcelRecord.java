/*
 * Parcelable record made of a name followed by a typed list of ParcelEntry items.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import animation.ParcelCreator;

/** A named record of entries. */
public final class ParcelRecord implements Parcelable {
  public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator(13);
  public final String name;
  public final ArrayList<ParcelEntry> entries = new ArrayList<>();

  public ParcelRecord(String name) {
    this.name = name;
  }

  public ParcelRecord(Parcel source) {
    this.name = source.readString();
    // Fills the final entries list in place after reading the name, mirroring the order in
    // writeToParcel.
    source.readTypedList(entries, ParcelEntry.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    // Written after the name; writeTypedList stores the count and then each entry.
    dest.writeTypedList(entries);
  }
}
