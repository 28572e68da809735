/*
 * Unit square centred on the origin, with its corners and centre point, and a point-inside test
 * that has a small tolerance.
 */
package editor;

import android.graphics.RectF;

/** The unit frame every layer content is drawn in, centred on the origin. */
public final class GeometryUtil {
  public static final RectF UNIT_RECT = new RectF(-0.5f, -0.5f, 0.5f, 0.5f);
  /**
   * Corners as x,y pairs: top-left, top-right, bottom-right, bottom-left.
   */
  public static final float[] CORNERS = {-0.5f, -0.5f, 0.5f, -0.5f, 0.5f, 0.5f, -0.5f, 0.5f};
  public static final float[] BASE_POINT = {0f, 0f};
  // Mapped corners come with rounding error.
  private static final float EPSILON = 0.001f;

  /**
   * With EPSILON at 0.001, x = 0.5005 counts as inside, but 0.502 does not.
   */
  public static boolean isInside(float x, float y) {
    return x >= UNIT_RECT.left - EPSILON && x <= UNIT_RECT.right + EPSILON
        && y >= UNIT_RECT.top - EPSILON && y <= UNIT_RECT.bottom + EPSILON;
  }
}
