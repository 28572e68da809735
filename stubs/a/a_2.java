package a;

/** Stand-in for the barcode library's grid sampler. */
public final class a_2 {
  /**
   * Samples a width x height grid: the centre of each cell goes through the transform into the
   * image, and the cell is black when that pixel is. A centre outside the image is not found.
   */
  public static D4.b_2 j(D4.b_2 image, int width, int height, D4.g_2 transform) throws x4.g_2 {
    D4.b_2 grid = new D4.b_2(width, height);
    float[] point = new float[2];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        point[0] = x + 0.5f;
        point[1] = y + 0.5f;
        transform.b(point);
        int px = (int) Math.floor(point[0]);
        int py = (int) Math.floor(point[1]);
        // Fails on any centre off the image; ZXing first nudges points lying one pixel outside
        // back onto the edge.
        if (px < 0 || py < 0 || px >= image.a || py >= image.b) {
          throw new x4.g_2();
        }
        if (image.b(px, py)) {
          grid.set(x, y);
        }
      }
    }
    return grid;
  }
}
