package chatlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.thoughtcrime.securesms.components.registration.PulsingFloatingActionButton;

/** The list of chats, with the empty-state and empty-search views shown instead when it is empty. */
public class ChatListFragment extends l0.q_2 {
  public RecyclerView list;
  public View emptyState;
  public TextView emptySearch;
  public PulsingFloatingActionButton fab;
}
