/*
 * Holds a member list's core context, action mode, adapter and chat id.
 */
package conversation;

import com.b44t.messenger.DcContext;

/** The member list of a group or broadcast chat. */
public class MemberListFragment extends l0.q_2 {
  public DcContext dcContext;
  public o.b_2 actionMode;
  public MemberAdapter adapter;
  public int chatId;
}
