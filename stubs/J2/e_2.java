package J2;

import android.os.SystemClock;

/** Stand-in for the media library's analytics collector: stamps events and sends them to its listeners. */
public class e_2 {
  /** Analytics listeners (AnalyticsListener). */
  public final A3.ListenerSet a = new A3.ListenerSet();

  /** The current event time. */
  public a_2 P() {
    return new a_2(SystemClock.elapsedRealtime());
  }

  /** Sends the event (type: the analytics event id). */
  public void Q(a_2 eventTime, int eventType, A3.ListenerSet.Event event) {
    // The event time is dropped here, while the media library's analytics collector first records
    // it under the event id and then sends the event.
    a.e(eventType, event);
  }
}
