package I2;

/** Stand-in for the media library's track format. */
public final class M_2 {
  /** Sample MIME type. */
  public String A_3;
  /** Channel count. */
  public int N;
  /** PCM encoding. */
  public int P;
  /** DRM init data, null when the content is clear. */
  public Object drmInitData;
  /** Language, accessibility channel and codec initialization data. */
  public String language;
  public int accessibilityChannel;
  public java.util.List<byte[]> initializationData;

  public M_2() {
  }

  /** Builds the format from the builder's values. */
  public M_2(L_2 builder) {
    this.A_3 = builder.k;
    this.language = builder.c;
    this.accessibilityChannel = builder.C;
    this.initializationData = builder.m;
  }
}
