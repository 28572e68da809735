package A3;

import java.nio.charset.Charset;

/** Stand-in for the media library's parsable byte array: a byte array read from a position. */
public final class H_2 {
  public byte[] a;
  public int b;
  public int c;

  public H_2(byte[] data) {
    this.a = data;
    this.c = data.length;
  }

  public H_2(int limit) {
    this(new byte[limit]);
  }

  /** Bytes left to read. */
  public int a() {
    return c - b;
  }

  /** Sets the read position. */
  public void F(int position) {
    if (position < 0 || position > c) throw new IllegalArgumentException();
    b = position;
  }

  /** Skips bytes. */
  public void G(int count) {
    F(b + count);
  }

  /** Reads one unsigned byte. */
  public int u() {
    return a[b++] & 0xFF;
  }

  /** Reads a big-endian unsigned int that must fit an int. */
  public int x() {
    int v = (u() << 24) | (u() << 16) | (u() << 8) | u();
    if (v < 0) throw new IllegalStateException("Top bit not zero: " + v);
    return v;
  }

  /** Reads a little-endian unsigned int. */
  public long l() {
    return u() | (u() << 8) | (u() << 16) | ((long) u() << 24);
  }

  /** Reads a string of the given byte length. */
  public String s(int length, Charset charset) {
    String s = new String(a, b, length, charset);
    b += length;
    return s;
  }
}
