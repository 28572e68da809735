package g0;

/** Stand-in for the emoji library's span that draws one emoji glyph. */
public class w_2 {
  public final v_2 a;

  public w_2(v_2 rasterizer) {
    this.a = rasterizer;
  }
}
