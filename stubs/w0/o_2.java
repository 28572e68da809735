package w0;

/** Stand-in for the recycler view library's item-touch recover animation of one row. */
public final class o_2 {
  public final b0_2 e;
  /** Overridden by a newer animation. */
  public boolean k;
  /** Ended. */
  public boolean l;

  public o_2(b0_2 holder) {
    this.e = holder;
  }
}
