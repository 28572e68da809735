package O0;

/** Stand-in for a library holder of a kind and a value (kind 2: the Vorbis comments, a String[]). */
public final class q_2 {
  public final int a;
  public final Object b;

  public q_2(int kind, Object value) {
    this.a = kind;
    this.b = value;
  }
}
