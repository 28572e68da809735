/*
 * A Runnable carrying a fragment and message ids. Only kind 0 acts, resending the messages through
 * the fragment's account context; any other kind does nothing.
 */
package conversation;

import helpers.ContextUtils;

/** A background task on message ids; kind 0 sends the messages again. */
public final class MessageIdsTask implements Runnable {
  public final Object fragment;
  public final int[] messageIds;
  public final int kind;

  public MessageIdsTask(Object fragment, int[] messageIds, int kind) {
    this.fragment = fragment;
    this.messageIds = messageIds;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      // fragment must be an l0.q_2 for this cast.
      ContextUtils.getContext(((l0.q_2) fragment).j0()).resendMsgs(messageIds);
    }
  }
}
