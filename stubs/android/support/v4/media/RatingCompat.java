// Stand-in for the support library's RatingCompat: a rating style and value.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public class RatingCompat implements Parcelable {
  public static final Parcelable.Creator<RatingCompat> CREATOR = new ParcelCreator(24);
  public final int ratingStyle;
  public final float ratingValue;

  public RatingCompat(int ratingStyle, float ratingValue) {
    this.ratingStyle = ratingStyle;
    this.ratingValue = ratingValue;
  }

  @Override
  public int describeContents() {
    // Always 0 here, unlike the support library, whose RatingCompat returns its rating style.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(ratingStyle);
    dest.writeFloat(ratingValue);
  }
}
