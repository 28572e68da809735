package A3;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the media library's listener set: events go to every listener. */
public final class ListenerSet {
  /** One event, invoked on each listener. */
  public interface Event {
    void invoke(Object listener);
  }

  public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
  /** Set by release: no more events are sent. */
  public boolean released;

  /** Drops the listeners; later events go nowhere. */
  public void release() {
    listeners.clear();
    released = true;
  }

  /** Sends the event (flag: the event type) to every listener. */
  public void e(int eventFlag, Event event) {
    if (released) return;
    // Calls each listener at once, unlike the library's ListenerSet, which queues events and
    // flushes them on its looper.
    for (Object listener : listeners) event.invoke(listener);
  }
}
