// Stand-in for the material date picker's Month: a year and a month (0-11).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public final class n_2 implements Parcelable {
  public static final Parcelable.Creator<n_2> CREATOR = new ParcelCreator(29);
  public final int year;
  public final int month;

  private n_2(int year, int month) {
    this.year = year;
    this.month = month;
  }

  /** The month of the year, month counted from 0. */
  public static n_2 c(int year, int month) {
    return new n_2(year, month);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(year);
    dest.writeInt(month);
  }
}
