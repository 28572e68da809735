/*
 * Keeps the caller's x and y arrays without copying them. The size argument is ignored, so the
 * arrays' full length is parceled, xs before ys.
 */
package drawing;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A stroke's points as x and y arrays of equal length. */
public final class PathData implements Parcelable {
  public static final Parcelable.Creator<PathData> CREATOR = new ParcelCreator(6);
  public final float[] xs;
  public final float[] ys;

  /**
   * size isn't stored, so arrays longer than the point count parcel their extra entries.
   */
  public PathData(float[] xs, float[] ys, int size) {
    this.xs = xs;
    this.ys = ys;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloatArray(xs);
    dest.writeFloatArray(ys);
  }
}
