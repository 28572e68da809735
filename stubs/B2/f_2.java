package B2;

import java.nio.ByteBuffer;

/** Stand-in for the image library's animated-image probe: n gets the GIF's width and height, or s when that fails. */
public final class f_2 {
  /** The failed result. */
  public static final Object s = new Object();
  public final D2.a_2 a;
  public Object n;
  public D2.b_2 p;

  public f_2(ByteBuffer data) {
    this.a = new D2.a_2(data, 0);
  }

  /** Reads the logical screen size that follows the 6-byte GIF signature. */
  public int[] g(D2.b_2 reader) {
    if (reader.a() != 'G' || reader.a() != 'I' || reader.a() != 'F') throw new IllegalArgumentException("Not a GIF");
    for (int i = 0; i < 3; i++) reader.a();
    int[] size = new int[2];
    for (int i = 0; i < 2; i++) {
      int low = reader.a();
      int high = reader.a();
      if (high < 0) throw new IllegalArgumentException("Truncated GIF header");
      size[i] = low | high << 8;
    }
    return size;
  }

  /** Keeps the result. */
  public void b(Object result) {
    n = result;
  }
}
