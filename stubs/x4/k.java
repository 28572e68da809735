package x4;

import java.util.Map;

/** Stand-in for the barcode library's decode result: text, raw bytes, format and metadata. */
public final class k {
  public final String a;
  public final byte[] b;
  public final Object d;
  public Map<l_2, Object> e;

  public k(String text, byte[] rawBytes, Object format) {
    this.a = text;
    this.b = rawBytes;
    this.d = format;
  }
}
