// Stand-in for the material date picker's calendar constraints: the months shown and the validator.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

public final class b_2 implements Parcelable {
  public static final Parcelable.Creator<b_2> CREATOR = new ParcelCreator(27);
  public final n_2 start;
  public final n_2 end;
  public final d_2 validator;
  public final n_2 openAt;
  public final int firstDayOfWeek;

  /**
   * Unlike the material library, which throws when openAt lies outside start to end, this stub
   * checks nothing.
   */
  public b_2(n_2 start, n_2 end, d_2 validator, n_2 openAt, int firstDayOfWeek) {
    this.start = start;
    this.end = end;
    this.validator = validator;
    this.openAt = openAt;
    this.firstDayOfWeek = firstDayOfWeek;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(start, 0);
    dest.writeParcelable(end, 0);
    dest.writeParcelable(openAt, 0);
    dest.writeParcelable(validator, 0);
    dest.writeInt(firstDayOfWeek);
  }
}
