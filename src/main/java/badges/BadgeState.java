/*
 * A Parcelable pair of a TextStyle and BadgeParams, written and read as nested parcelables in that
 * order.
 */
package badges;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;
import style.TextStyle;

/** A badge's saved look and its count. */
public final class BadgeState implements Parcelable {
  public static final Parcelable.Creator<BadgeState> CREATOR = new ParcelCreator(16);
  public final TextStyle style;
  public final BadgeParams params;

  public BadgeState(TextStyle style, BadgeParams params) {
    this.style = style;
    this.params = params;
  }

  public BadgeState(Parcel source) {
    // Each nested value is read with its own class loader and expected class, in the order
    // writeToParcel writes them; this typed readParcelable overload needs API 33.
    this(source.readParcelable(TextStyle.class.getClassLoader(), TextStyle.class),
        source.readParcelable(BadgeParams.class.getClassLoader(), BadgeParams.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(style, flags);
    dest.writeParcelable(params, flags);
  }
}
