package y;

/** Stand-in for the layout solver's variable: name a and its nine strengths w. */
public class f_2 {
  public final String a;
  public final float[] w = new float[9];

  public f_2(String name) {
    this.a = name;
  }

  @Override
  public String toString() {
    return a;
  }
}
