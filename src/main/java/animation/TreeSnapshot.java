package animation;

import android.os.Parcel;

/** The persistent part of a layer tree as bytes, to compare states. */
public final class TreeSnapshot {
  public static byte[] capture(LayerNode root) {
    Parcel parcel = Parcel.obtain();
    try {
      root.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }
}
