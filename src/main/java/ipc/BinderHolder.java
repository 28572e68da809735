/*
 * Parcelable wrapper that writes a callback's binder, so the callback can cross processes.
 */
package ipc;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** Carries a callback's binder through a parcel. */
public final class BinderHolder implements Parcelable {
  public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelCreator(25);
  public BinderInterface callback;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null callback writes a null binder, so readers must accept null.
    dest.writeStrongBinder(callback == null ? null : callback.asBinder());
  }
}
