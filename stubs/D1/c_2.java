package D1;

/** Stand-in for the image loading library's BytesResource: holds a byte array. */
public final class c_2 implements x1.z_2<byte[]> {
  public final byte[] a;

  public c_2(byte[] bytes) {
    // There is no null check here; the library's BytesResource rejects a null array.
    this.a = bytes;
  }

  @Override
  public byte[] get() {
    return a;
  }

  @Override
  public void c() {
  }
}
