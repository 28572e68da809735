package W0;

/** Stand-in for the work library's WorkSpec: a work item's id, worker class and constraints. */
public final class o_2 {
  public final String a;
  /** The worker class name. */
  public final String c;
  /** The constraints, null when there are none. */
  public Object j;

  public o_2(String id, String workerClassName) {
    this.a = id;
    this.c = workerClassName;
  }

  /** Whether the work has constraints. */
  public boolean b() {
    // In this stub any non-null j counts as constraints, even one that requires nothing. The work
    // library's WorkSpec compares its constraints with Constraints.NONE.
    return j != null;
  }
}
