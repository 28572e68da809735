package e3;

import A3.H_2;

import java.nio.charset.StandardCharsets;

/** Stand-in for the media library's picture frame, read from a FLAC picture block. */
public final class a_2 {
  public final int a;
  public final String b;
  public final String c;
  public final int d;
  public final int e;
  public final byte[] f;

  public a_2(int type, String mimeType, String description, int width, int height, byte[] data) {
    this.a = type;
    this.b = mimeType;
    this.c = description;
    this.d = width;
    this.e = height;
    this.f = data;
  }

  /** Reads type, MIME type, description, width, height, depth, colours and the picture data. */
  public static a_2 c(H_2 data) {
    int type = data.x();
    String mimeType = data.s(data.x(), StandardCharsets.US_ASCII);
    String description = data.s(data.x(), StandardCharsets.UTF_8);
    int width = data.x();
    int height = data.x();
    data.x(); // colour depth
    data.x(); // indexed colours
    byte[] picture = new byte[data.x()];
    System.arraycopy(data.a, data.b, picture, 0, picture.length);
    data.F(data.b + picture.length);
    return new a_2(type, mimeType, description, width, height, picture);
  }
}
