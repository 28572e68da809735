// Stand-in for the material date picker's forward validator: dates from a point in time on.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public final class d_2 implements Parcelable {
  public static final Parcelable.Creator<d_2> CREATOR = new ParcelCreator(28);
  public final long point;

  public d_2(long point) {
    this.point = point;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(point);
  }
}
