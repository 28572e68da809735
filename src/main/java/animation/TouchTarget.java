/*
 * A parcelable hit target for one point. update maps GeometryUtil.BASE_POINT through the context's
 * current matrix, keeps a copy of that matrix and loads the touch radius from a resource, so
 * isNear depends on update having run first. Only typeIndex and uuid are written to a Parcel, and
 * ParcelCreator type 0 reads them back.
 */
package animation;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.UUID;

import editor.DrawContext;
import editor.GeometryUtil;
import editor.HitTestable;
import util.IntCodec;

public final class TouchTarget implements HitTestable {

  public static final Parcelable.Creator<TouchTarget> CREATOR = new ParcelCreator(0);
  public final float[] point = new float[2];
  public final Matrix matrix = new Matrix();
  public final int typeIndex;
  public final UUID uuid;
  public int touchRadius;

  public TouchTarget(int typeIndex, @NonNull UUID uuid) {
    this.typeIndex = typeIndex;
    this.uuid = uuid;
  }

  @Override
  public final void update(@NonNull DrawContext ctx) {
    ((Matrix) ctx.transforms.third).mapPoints(point, GeometryUtil.BASE_POINT);
    matrix.set((Matrix) ctx.transforms.third);
    touchRadius = ctx.context.getResources().getDimensionPixelSize(2131165286);
  }

  @Override
  public final boolean isNear(float x, float y) {
    float[] outX2= new float[2];

    float[] to = new float[]{x, y};
    matrix.mapPoints(outX2, to);
    float dx = point[0] - outX2[0];
    float dy = point[1] - outX2[1];
    // Comparing squared distances avoids a square root. Before update runs, touchRadius is 0, so
    // nothing counts as near, because a sum of squares is never below 0.
    return dx * dx + dy * dy < touchRadius * touchRadius;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(IntCodec.ordinal(typeIndex));
    dest.writeLong(uuid.getMostSignificantBits());
    dest.writeLong(uuid.getLeastSignificantBits());
  }

}
