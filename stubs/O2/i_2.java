package O2;

import java.io.EOFException;

/** Stand-in for the media library's ExtractorInput: reads from a byte array. */
public class i_2 {
  public final byte[] data;
  public int position;

  public i_2(byte[] data) {
    this.data = data;
  }

  /** readFully: false at the end of input when allowed and nothing was read, else EOFException. */
  public boolean l(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
    if (position + length > data.length) {
      if (allowEndOfInput && position == data.length) return false;
      throw new EOFException();
    }
    System.arraycopy(data, position, target, offset, length);
    position += length;
    return true;
  }
}
