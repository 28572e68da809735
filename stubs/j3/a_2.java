package j3;

/** Stand-in for the media library's Vorbis comment: a key and a value. */
public final class a_2 {
  public final String a;
  public final String b;

  public a_2(String key, String value) {
    this.a = key;
    this.b = value;
  }
}
