package B1;

/** Stand-in for the core library's font request holder: b is the font callback (K.b_2), null once dropped. */
public final class e_2 {
  public Object b;

  public e_2(Object callback) {
    this.b = callback;
  }
}
