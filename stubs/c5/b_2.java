package c5;

/** Stand-in for the barcode library's barcode result: the decoded result and the frame it came from. */
public final class b_2 {
  public final x4.k a;
  public final s_2 b;

  public b_2(x4.k result, s_2 sourceData) {
    this.a = result;
    this.b = sourceData;
  }
}
