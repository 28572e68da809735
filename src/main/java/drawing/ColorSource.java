/*
 * Paints one colour outside the unit rect at the draw context's alpha; a touch counts as near
 * inside the rect. Only the colour is parceled.
 */
package drawing;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;
import editor.DrawContext;
import editor.GeometryUtil;
import editor.HitTestable;

/** A layer content that fills what lies outside the unit frame with one colour. */
public final class ColorSource implements HitTestable {
  public static final Parcelable.Creator<ColorSource> CREATOR = new ParcelCreator(9);
  public final int color;

  public ColorSource(int color) {
    this.color = color;
  }

  @Override
  public void update(DrawContext ctx) {
    Paint paint = new Paint();
    paint.setColor(color);
    // setAlpha runs after setColor so that the context alpha replaces the colour's own alpha; 0.5
    // gives 127 because the cast truncates 127.5.
    paint.setAlpha((int) (ctx.alpha * 255));
    ctx.canvas.save();
    // save and restore limit the clip-out to this draw.
    ctx.canvas.clipOutRect(GeometryUtil.UNIT_RECT);
    ctx.canvas.drawPaint(paint);
    ctx.canvas.restore();
  }

  @Override
  public boolean isNear(float x, float y) {
    return GeometryUtil.isInside(x, y);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(color);
  }
}
