/*
 * View saved state that adds a selected index after the inherited super state.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import animation.ParcelCreator;

/** A view's saved state with the selected item's index. */
public final class ItemHolder extends AbsSavedState {
  public static final Parcelable.Creator<ItemHolder> CREATOR = new ParcelCreator(20);
  public int index;

  public ItemHolder(Parcelable superState) {
    super(superState);
  }

  public ItemHolder(Parcel source) {
    super(source);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The super state is written first and the index after it, so any reader must read them in
    // that order.
    super.writeToParcel(dest, flags);
    dest.writeInt(index);
  }
}
