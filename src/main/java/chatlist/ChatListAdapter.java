/*
 * A recycler adapter over a DcChatlist. The row count comes from the chat list, each row is a
 * plain TextView, and binding tags the row with its chat id and shows that chat's name from
 * dcContext.
 */
package chatlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b44t.messenger.DcChatlist;
import com.b44t.messenger.DcContext;

import java.lang.ref.WeakReference;

/** The chat list's adapter: one row per chat of the current DcChatlist. */
public class ChatListAdapter extends w0.B_2 {
  /**
   * Held weakly so that the adapter doesn't keep the context alive.
   */
  public final WeakReference<Context> contextRef;
  public DcChatlist chatlist;
  public DcContext dcContext;

  public ChatListAdapter(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @Override
  public int d() {
    // There are zero rows until a chat list is set.
    return chatlist == null ? 0 : chatlist.getCnt();
  }

  @Override
  public w0.b0_2 i(ViewGroup parent, int viewType) {
    return new w0.b0_2(new TextView(parent.getContext()));
  }

  /** A row shows its chat's name. */
  @Override
  public void h(w0.b0_2 holder, int position) {
    // Binding needs both chatlist and dcContext to be set.
    int chatId = chatlist.getChatId(position);
    // Stores the chat id on the row view, so code holding only the view can read it.
    holder.a.setTag(chatId);
    ((TextView) holder.a).setText(dcContext.getChat(chatId).getName());
  }
}
