/*
 * A fragment over a chat's media messages that drives a MediaAdapter. Deleting goes through
 * dcContext and then prunes the adapter's live list. Showing in chat builds a ConversationActivity
 * intent. Menu visibility follows the selection size, and the grid subclass is excluded from the
 * add-to-home check.
 */
package conversation;

import android.content.Intent;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import java.util.Set;

import org.thoughtcrime.securesms.ConversationActivity;

/** The list of a chat's media messages. */
public class MediaListFragment extends l0.q_2 {
  public DcContext dcContext;
  public o.b_2 actionMode;
  public RecyclerView list;
  public int chatId;

  public MediaAdapter getListAdapter() {
    // The cast needs the list's adapter to be a MediaAdapter.
    return (MediaAdapter) list.getAdapter();
  }

  /** Deletes the messages and drops their cells; the caller ends the selection. */
  public void handleDeleteMessages(int chatId, int[] messageIds) {
    dcContext.deleteMsgs(messageIds);
    // Each id removes every cell carrying that id; ids not present are skipped.
    for (int id : messageIds) getListAdapter().messages.getAll().removeIf(m -> m.getId() == id);
    getListAdapter().g();
  }

  /** Opens the message's chat. */
  public void showInChat(DcMsg message) {
    Intent intent = new Intent(j0(), ConversationActivity.class);
    // The chat id goes as the "chat_id" extra, read straight from the message.
    intent.putExtra("chat_id", message.chatId);
    r0(intent);
  }

  /** Details, share and show in chat need exactly one selected message; add-to-home one app message, in the list only (the grid has no such action). */
  public void updateMenuItems(Menu menu) {
    Set<DcMsg> selected = getListAdapter().getSelectedMessages();
    boolean single = selected.size() == 1;
    for (int id : new int[] {2131362026, 2131362622, 2131362633}) menu.findItem(id).setVisible(single);
    // && evaluates left to right, so first is reached only when exactly one message is selected
    // and the set is never empty there.
    menu.findItem(2131362315).setVisible(single && !(this instanceof MediaGridFragment) && MessageSelection.first(selected).getType() == 80);
  }
}
