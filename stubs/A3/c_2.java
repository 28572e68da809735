package A3;

/** Stand-in for the media library's condition variable: closed until opened. */
public final class c_2 {
  public boolean a;

  /** Opens the condition and wakes the waiting threads; false if it was already open. */
  public synchronized boolean c() {
    if (a) return false;
    a = true;
    notifyAll();
    return true;
  }
}
