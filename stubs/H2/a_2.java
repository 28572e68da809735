package H2;

/** Stand-in for the image library's reader over a buffer source. */
public final class a_2 implements D2.b_2 {
  public final D2.a_2 a;
  private int position;

  public a_2(D2.a_2 source) {
    this.a = source;
  }

  @Override
  public int a() {
    int index = a.c + position;
    if (index >= a.b.limit()) return -1;
    position++;
    return a.b.get(index) & 0xff;
  }

  @Override
  public void reset() {
    position = 0;
  }
}
