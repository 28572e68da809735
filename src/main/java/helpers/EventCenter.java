/*
 * Routes core events to observers keyed by event id and always delivers them on the main thread.
 * The constructor installs this object as the accounts' event handler. The observer lists are
 * guarded by this object's lock.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

import com.b44t.messenger.DcAccounts;
import com.b44t.messenger.DcEvent;

import java.util.ArrayList;
import java.util.HashMap;

/** Hands the core's events to the observers registered for their id, on the main thread. */
public final class EventCenter {
  private final HashMap<Integer, ArrayList<EventDelegate>> observers = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public EventCenter(DcAccounts accounts) {
    // Replaces any handler already set, so only the latest EventCenter receives events.
    accounts.eventHandler = this::handleEvent;
  }

  public synchronized void addObserver(int eventId, EventDelegate observer) {
    ArrayList<EventDelegate> list = observers.get(eventId);
    if (list == null) observers.put(eventId, list = new ArrayList<>());
    list.add(observer);
  }

  /**
   * Removes one occurrence from each id's list; lists that become empty stay in the map.
   */
  public synchronized void removeObserver(EventDelegate observer) {
    for (ArrayList<EventDelegate> list : observers.values()) list.remove(observer);
  }

  private void handleEvent(DcEvent event) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      handler.post(() -> handleEvent(event));
      return;
    }
    ArrayList<EventDelegate> list;
    synchronized (this) {
      // A copy is dispatched outside the lock, so observers may add or remove observers while they
      // are being called.
      list = observers.containsKey(event.getId()) ? new ArrayList<>(observers.get(event.getId())) : new ArrayList<>();
    }
    for (EventDelegate observer : list) observer.onEvent(event);
  }
}
