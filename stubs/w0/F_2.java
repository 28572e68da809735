package w0;

/** Stand-in for the recycler view library's ItemAnimator: g() tells whether animations run. */
public class F_2 {
  public boolean a;

  /** isRunning. */
  public boolean g() {
    return a;
  }
}
