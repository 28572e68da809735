/*
 * A Parcelable pair of ints, written as count and then maxCount. The Parcel constructor reads them
 * in the same order, so the two must change together.
 */
package badges;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A badge's count and the largest count it shows. */
public final class BadgeParams implements Parcelable {
  public static final Parcelable.Creator<BadgeParams> CREATOR = new ParcelCreator(17);
  public final int count;
  public final int maxCount;

  public BadgeParams(int count, int maxCount) {
    this.count = count;
    this.maxCount = maxCount;
  }

  public BadgeParams(Parcel source) {
    // Java evaluates arguments left to right, so the first readInt becomes count.
    this(source.readInt(), source.readInt());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeInt(maxCount);
  }
}
