/*
 * A static helper that picks one message out of a selection set.
 */
package conversation;

import com.b44t.messenger.DcMsg;

import java.util.Set;

/** Helpers for a set of selected messages. */
public final class MessageSelection {
  /** The first selected message. */
  public static DcMsg first(Set<DcMsg> selection) {
    // Throws NoSuchElementException on an empty set; "first" is the set's iteration order, not the
    // order of selection.
    return selection.iterator().next();
  }
}
