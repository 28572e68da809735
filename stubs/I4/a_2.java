package I4;

/** Stand-in for the barcode library's pair of points with the transition count between them. */
public final class a_2 {
  public final x4.m_2 a;
  public final x4.m_2 b;
  public final int c;

  public a_2(x4.m_2 from, x4.m_2 to, int transitions) {
    this.a = from;
    this.b = to;
    this.c = transitions;
  }
}
