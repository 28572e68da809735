/*
 * Builds its views in code: a FrameLayout stacking the chat list, an empty-state view, an
 * empty-search text and a floating add button. On each resume it fetches the current account's
 * chat list on a background thread. It then posts a dispatch runnable carrying that list to the
 * main thread.
 */
package chatlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.misc.DispatchRunnable;

import com.b44t.messenger.DcContext;

import helpers.ContextUtils;

import org.thoughtcrime.securesms.components.registration.PulsingFloatingActionButton;

import util.DialogUtils;

/** The list of chats, with the empty-state and empty-search views shown instead when it is empty. */
public class ChatListFragment extends l0.q_2 {
  public RecyclerView list;
  public View emptyState;
  public TextView emptySearch;
  public PulsingFloatingActionButton fab;

  /** The list over the empty state and empty search, with the button at the bottom end. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout root = new FrameLayout(j0());
    root.addView(list = new RecyclerView(j0()));
    // The adapter starts with no chat list, so it shows no rows until the result arrives.
    list.setAdapter(new ChatListAdapter(i0()));
    root.addView(emptyState = new View(j0()));
    root.addView(emptySearch = new TextView(j0()));
    // Added last, so FrameLayout draws it above the other children.
    root.addView(fab = new PulsingFloatingActionButton(j0()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    fab.setImageResource(android.R.drawable.ic_input_add);
    return root;
  }

  /** Loads the selected account's chat list off the main thread; case 25 shows it. */
  @Override
  public void onResume() {
    DcContext dcContext = ContextUtils.getContext(i0());
    // getChatlist runs on the background thread; only the handoff runs on the main thread, where
    // views may be touched.
    DialogUtils.runInBackground(() -> DialogUtils.runOnMain(new DispatchRunnable(this, 25, dcContext.getChatlist(0, null, 0))));
  }
}
