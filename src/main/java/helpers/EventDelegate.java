/*
 * Callback for one core event, called on the main thread.
 */
package helpers;

import com.b44t.messenger.DcEvent;

/** Receives the core events it was registered for in the EventCenter. */
public interface EventDelegate {
  void onEvent(DcEvent event);
}
