/*
 * A recycler adapter over a chat's media messages, held in a Messages wrapper, plus a selection
 * set. Rows are plain TextViews showing each message's summary text, with 100 passed as the
 * length. Callers change the list and the selection directly.
 */
package conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import com.b44t.messenger.DcMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One cell per media message of the chat; selected cells are shown activated. */
public class MediaAdapter extends w0.B_2 {
  /** The chat's media messages. */
  public static final class Messages {
    public final List<DcMsg> list = new ArrayList<>();

    /**
     * Returns the live list, so removals made through it change the adapter's rows.
     */
    public List<DcMsg> getAll() {
      return list;
    }
  }

  public final Messages messages = new Messages();
  public final Set<DcMsg> selectedItems = new HashSet<>();

  /**
   * The live set, not a copy.
   */
  public Set<DcMsg> getSelectedMessages() {
    return selectedItems;
  }

  @Override
  public int d() {
    return messages.list.size();
  }

  @Override
  public void h(w0.b0_2 holder, int position) {
    DcMsg message = messages.list.get(position);
    ((TextView) holder.a).setText(message.getSummarytext(100));
    // Set on every bind so that a recycled cell never keeps a previous cell's selection.
    holder.a.setActivated(selectedItems.contains(message));
  }

  @Override
  public w0.b0_2 i(ViewGroup parent, int viewType) {
    return new w0.b0_2(new TextView(parent.getContext()));
  }
}
