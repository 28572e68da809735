/*
 * Parcelable pair of an int value and its name.
 */
package named;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A value with its name. */
public final class NamedValue implements Parcelable {
  public static final Parcelable.Creator<NamedValue> CREATOR = new ParcelCreator(26);
  public final int value;
  public final String name;

  public NamedValue(int value, String name) {
    this.value = value;
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The name is written before the value, the reverse of the field order, and a reader must
    // follow this order.
    dest.writeString(name);
    dest.writeInt(value);
  }
}
