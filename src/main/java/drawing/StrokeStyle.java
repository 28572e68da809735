package drawing;

import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A drawn stroke: colour, width, cap, its points and their bounds. */
public final class StrokeStyle implements Parcelable {
  /**
   * Writes colour, width, the cap's ordinal and then the nested path and bounds; the order here is
   * the order in which they must be read back.
   */
  public static final Parcelable.Creator<StrokeStyle> CREATOR = new ParcelCreator(7);
  public final int color;
  public final float width;
  public final Paint.Cap cap;
  public final PathData path;
  public final RectF bounds;

  public StrokeStyle(int color, float width, Paint.Cap cap, PathData path, RectF bounds) {
    this.color = color;
    this.width = width;
    this.cap = cap;
    this.path = path;
    this.bounds = bounds;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(color);
    dest.writeFloat(width);
    // Stored as the enum ordinal, so reading back needs Paint.Cap.values() in the same order; a
    // null cap throws here.
    dest.writeInt(cap.ordinal());
    dest.writeParcelable(path, flags);
    // RectF is itself Parcelable, so the bounds nest like the path.
    dest.writeParcelable(bounds, flags);
  }
}
