package P0;

/** Stand-in for the work library's time limiter: c is the launcher that stops timed-out work. */
public final class d_2 {
  public final Object c;

  public d_2(Object launcher) {
    this.c = launcher;
  }
}
