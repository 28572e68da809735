/*
 * A fragment over one chat's messages, whose list adapter holds both the message rows and the
 * selection. Deletion and menu state both read that adapter. Deleting calls the core, removes the
 * matching rows locally, calls the adapter's g and closes any action mode. Menu visibility follows
 * the selection size and the sender and type of the single selected message.
 */
package conversation;

import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.b44t.messenger.DcContact;
import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import java.util.Set;

/** The fragment that shows one chat's messages. */
public class ChatListHolder extends l0.q_2 {
  public DcContext dcContext;
  /** The message selection's action mode, null when none is shown. */
  public o.b_2 actionMode;
  /** The message list (a ConversationAdapter), the floating view over it, the chat and the host activity's listener. */
  public RecyclerView list;
  public View floatingView;
  public int chatId;
  public Object listener;

  public ConversationAdapter getListAdapter() {
    // The cast needs the list's adapter to be a ConversationAdapter.
    return (ConversationAdapter) list.getAdapter();
  }

  /** Deletes the messages, drops their rows and ends the selection. */
  public void handleDeleteMessages(int chatId, int[] messageIds) {
    dcContext.deleteMsgs(messageIds);
    // Each id removes every row carrying that id; ids not present are skipped.
    for (int id : messageIds) getListAdapter().messages.removeIf(m -> m.getId() == id);
    getListAdapter().g();
    // Skipped when no selection mode is open.
    if (actionMode != null) actionMode.a();
  }

  /** Shows the message's info in a dialog over the fragment (the conversation's and the media list's details). */
  public static void showMessageDetails(l0.q_2 fragment, DcContext dcContext, DcMsg message) {
    // The info text comes from dcContext by message id; the only button is OK, with no listener.
    new j.j_2(fragment.j0()).setPositiveButton(android.R.string.ok, null).d().setMessage(dcContext.getMsgInfo(message.getId()));
  }

  /** Single-message actions show only for one selected message; edit for own messages, private reply for others', add-to-home for apps. */
  public void updateMenuItems(Menu menu) {
    Set<DcMsg> selected = getListAdapter().getSelectedItems();
    boolean single = selected.size() == 1;
    // message is null unless exactly one is selected; every single && guard below keeps it from
    // being dereferenced then.
    DcMsg message = single ? MessageSelection.first(selected) : null;
    // findItem must find each id in the menu, or setVisible is called on null.
    for (int id : new int[] {2131362326, 2131362323, 2131362329, 2131362358}) menu.findItem(id).setVisible(single);
    menu.findItem(2131362324).setVisible(single && message.getFromId() == DcContact.DC_CONTACT_ID_SELF);
    menu.findItem(2131362327).setVisible(single && message.getFromId() != DcContact.DC_CONTACT_ID_SELF);
    menu.findItem(2131362315).setVisible(single && message.getType() == 80);
  }
}
