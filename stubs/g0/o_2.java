package g0;

/** Stand-in for the emoji library's callback for each emoji found in a text. */
public interface o_2 {
  /** The result of the whole pass. */
  Object b();

  /** Handles the emoji between start and end; false stops the pass. */
  boolean g(CharSequence text, int start, int end, v_2 rasterizer);
}
