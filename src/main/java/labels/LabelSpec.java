/*
 * View saved state that carries an optional Integer after the inherited super state.
 */
package labels;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import animation.ParcelCreator;

/** A view's saved state with its value, which may be null. */
public final class LabelSpec extends AbsSavedState {
  public static final Parcelable.Creator<LabelSpec> CREATOR = new ParcelCreator(15);
  public Integer value;

  public LabelSpec(Parcelable superState) {
    super(superState);
  }

  public LabelSpec(Parcel source) {
    super(source);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeValue writes a type marker first, so a null value is stored as null rather than failing
    // to unbox.
    dest.writeValue(value);
  }
}
