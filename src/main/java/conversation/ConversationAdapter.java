/*
 * A recycler adapter backed by a mutable message list and a selection set that callers change
 * directly; ChatListHolder, for one, removes messages and then calls g. Rows are plain TextViews
 * showing the message text.
 */
package conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import com.b44t.messenger.DcMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One row per message of the chat; selected rows are shown activated. */
public class ConversationAdapter extends w0.B_2 {
  public final List<DcMsg> messages = new ArrayList<>();
  /**
   * A hash set, so membership depends on DcMsg's equals and hashCode.
   */
  public final Set<DcMsg> selectedItems = new HashSet<>();

  public Set<DcMsg> getSelectedItems() {
    return selectedItems;
  }

  @Override
  public int d() {
    return messages.size();
  }

  @Override
  public void h(w0.b0_2 holder, int position) {
    DcMsg message = messages.get(position);
    ((TextView) holder.a).setText(message.getText());
    // Set on every bind so that a recycled row never keeps a previous row's selection.
    holder.a.setActivated(selectedItems.contains(message));
  }

  @Override
  public w0.b0_2 i(ViewGroup parent, int viewType) {
    return new w0.b0_2(new TextView(parent.getContext()));
  }
}
