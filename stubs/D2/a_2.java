package D2;

import java.nio.ByteBuffer;

/** Stand-in for the image library's buffer source: the bytes of b from offset c on. */
public final class a_2 {
  public final ByteBuffer b;
  public final int c;

  public a_2(ByteBuffer buffer, int offset) {
    this.b = buffer;
    this.c = offset;
  }
}
