/*
 * Strokes the unit rect's outline in a colour resolved from a resource at draw time. It never
 * reports a touch as near and parcels only the resource id.
 */
package drawing;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;
import editor.DrawContext;
import editor.GeometryUtil;
import editor.HitTestable;

/** The crop grid: the unit frame's outline in the colour resource. */
public final class IconState implements HitTestable {
  public static final Parcelable.Creator<IconState> CREATOR = new ParcelCreator(11);
  public final int colorRes;

  public IconState(int colorRes) {
    this.colorRes = colorRes;
  }

  @Override
  public void update(DrawContext ctx) {
    Paint paint = new Paint();
    // Without STROKE, the default fill would cover the whole rect.
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(ctx.context.getColor(colorRes));
    // The default stroke width of 0 draws a hairline one pixel wide at any scale.
    ctx.canvas.drawRect(GeometryUtil.UNIT_RECT, paint);
  }

  @Override
  public boolean isNear(float x, float y) {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(colorRes);
  }
}
