package v;

/** Stand-in for the collection library's shared markers. */
public final class h_2 {
  /** Marks a removed slot of a sparse array until it is compacted. */
  public static final Object a = new Object();
}
