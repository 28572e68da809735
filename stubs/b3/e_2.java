package b3;

import java.nio.ByteBuffer;

/** Stand-in for the media library's metadata input buffer: data and flags. */
public final class e_2 {
  public int a;
  public ByteBuffer s;

  /** Whether all bits of the flag are set. */
  public boolean d(int flag) {
    return (a & flag) == flag;
  }
}
