/*
 * Paints the whole canvas except the unit rect in a colour resolved from a resource at draw time.
 * A touch counts as near only outside that rect. It parcels the resource id and then noImage as a
 * byte, 1 for true.
 */
package drawing;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;
import editor.DrawContext;
import editor.GeometryUtil;
import editor.HitTestable;

/** The crop mask: the colour resource painted around the unit frame. */
public final class BitmapSource implements HitTestable {
  public static final Parcelable.Creator<BitmapSource> CREATOR = new ParcelCreator(8);
  public final int colorRes;
  public final boolean noImage;

  public BitmapSource(int colorRes, boolean noImage) {
    this.colorRes = colorRes;
    this.noImage = noImage;
  }

  @Override
  public void update(DrawContext ctx) {
    Paint paint = new Paint();
    paint.setColor(ctx.context.getColor(colorRes));
    // save and restore limit the clip-out to this draw, so later drawing isn't clipped.
    ctx.canvas.save();
    // clipOutRect needs API 26.
    ctx.canvas.clipOutRect(GeometryUtil.UNIT_RECT);
    ctx.canvas.drawPaint(paint);
    ctx.canvas.restore();
  }

  @Override
  public boolean isNear(float x, float y) {
    // The opposite of ColorSource, which counts touches inside the rect.
    return !GeometryUtil.isInside(x, y);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(colorRes);
    dest.writeByte(noImage ? (byte) 1 : (byte) 0);
  }
}
