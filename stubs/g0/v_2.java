package g0;

/** Stand-in for the emoji library's glyph of one emoji; c holds its flags (4: the font has no glyph). */
public class v_2 {
  public int c;
}
