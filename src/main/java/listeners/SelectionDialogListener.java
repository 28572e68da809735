/*
 * Click listener for a dialog that acts on a set of selected ids, chosen by kind; it does not look
 * at which button was pressed. When kind is 5, the handler's payload must be a MemberListFragment.
 */
package listeners;

import android.content.DialogInterface;

import app.chat.misc.MultiModeHandler;

import conversation.MemberListFragment;

import java.util.HashSet;

/** A dialog button acting on a selection; kind 5 removes the selected members from the member list's chat and ends the mode. */
public final class SelectionDialogListener implements DialogInterface.OnClickListener {
  public final MultiModeHandler handler;
  public final HashSet<Integer> selectedIds;
  public final o.b_2 mode;
  public final int kind;

  public SelectionDialogListener(MultiModeHandler handler, HashSet<Integer> selectedIds, o.b_2 mode, int kind) {
    this.handler = handler;
    this.selectedIds = selectedIds;
    this.mode = mode;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 5) {
      MemberListFragment fragment = (MemberListFragment) handler.getPayload();
      for (int contactId : selectedIds) {
        // Each contact is removed in the core first and then from the adapter's id list.
        fragment.dcContext.removeContactFromChat(fragment.chatId, contactId);
        // Boxing the id makes the call remove it by value, never as an index.
        fragment.adapter.contactIds.remove(Integer.valueOf(contactId));
      }
      mode.a();
    }
  }
}
