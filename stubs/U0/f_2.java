package U0;

/** Stand-in for the work library's constraint tracker: e is the current state. */
public class f_2 {
  public Object e;
  private final java.util.LinkedHashSet<T0.c_2> listeners = new java.util.LinkedHashSet<>();

  /** readSystemState: the state read fresh (a tracker without a system source keeps e). */
  public Object d() {
    return e;
  }

  /** Adds a listener and tells it the current state; the first one starts tracking. */
  public void addListener(T0.c_2 listener) {
    synchronized (listeners) {
      if (!listeners.add(listener)) return;
      if (listeners.size() == 1) {
        e = d();
        startTracking();
      }
      listener.a(e);
    }
  }

  /** Removes a listener; the last one stops tracking. */
  public void removeListener(T0.c_2 listener) {
    synchronized (listeners) {
      if (listeners.remove(listener) && listeners.isEmpty()) stopTracking();
    }
  }

  /** A new state: the listeners are told (on the main thread) when it differs from the current one. */
  public void setState(Object state) {
    java.util.ArrayList<T0.c_2> copy;
    synchronized (listeners) {
      if (e != null && e.equals(state)) return;
      e = state;
      copy = new java.util.ArrayList<>(listeners);
    }
    // The listeners are told on the main thread.
    new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.chat.misc.DispatchRunnable(copy, 17, this));
  }

  protected void startTracking() {}

  protected void stopTracking() {}
}
