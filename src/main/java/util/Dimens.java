/*
 * Looks up handle offsets in one flat table that stores each handle's x and y side by side.
 */
package util;

/** Positions of the crop handles on the unit frame: 1-4 edge midpoints, 5-8 corners. */
public final class Dimens {
  private static final float[] OFFSETS = {
      0f, -0.5f, 0.5f, 0f, 0f, 0.5f, -0.5f, 0f,
      -0.5f, -0.5f, 0.5f, -0.5f, 0.5f, 0.5f, -0.5f, 0.5f};

  public static float getOffsetX(int handle) {
    // Handle 7 reads entries 12 and 13, which gives (0.5, 0.5).
    return OFFSETS[(handle - 1) * 2];
  }

  public static float getOffsetY(int handle) {
    return OFFSETS[(handle - 1) * 2 + 1];
  }
}
