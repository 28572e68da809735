/*
 * Builds one TextView per default emoji, each with a ReactionClickListener given its index,
 * followed by a "+" view that opens the picker dialog. onReactionSelected sends a reaction through
 * RPC for the current msgId, using the selected account's id.
 */
package org.thoughtcrime.securesms.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiPickerView;

import com.b44t.messenger.rpc.RpcException;

import conversation.ReactionCallback;

import helpers.ContextUtils;

import reactions.ReactionClickListener;
import reactions.ReactionSelectionListener;

/**
 * The bar of default reactions shown over a selected message; a click reacts with that emoji. The
 * last view opens the emoji picker for any other emoji.
 */
public class AddReactionView extends LinearLayout {
  private static final String[] DEFAULT_REACTIONS = {"👍", "👎", "❤️", "😂", "🙁"};

  /**
   * Sized from DEFAULT_REACTIONS, so adding an emoji there adds a view and an index.
   */
  public final TextView[] reactionViews = new TextView[DEFAULT_REACTIONS.length];
  public final TextView moreView;
  public ReactionCallback callback;
  /** The message reacted to. */
  public int msgId;

  public AddReactionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (int i = 0; i < DEFAULT_REACTIONS.length; i++) {
      reactionViews[i] = new TextView(context);
      reactionViews[i].setText(DEFAULT_REACTIONS[i]);
      reactionViews[i].setOnClickListener(new ReactionClickListener(i, 0, this));
      addView(reactionViews[i]);
    }
    moreView = new TextView(context);
    moreView.setText("+");
    moreView.setOnClickListener(v -> showEmojiPicker());
    addView(moreView);
  }

  /** Shows the emoji picker in a dialog; the emoji picked there is sent as the reaction. */
  public void showEmojiPicker() {
    // A new picker and a new dialog are built on every call.
    EmojiPickerView picker = new EmojiPickerView(getContext());
    j.k dialog = new j.j_2(getContext()).setView(picker).create();
    picker.setOnEmojiPickedListener(new ReactionSelectionListener(this, dialog));
    dialog.show();
  }

  /** Sends the user's reaction to the message. */
  public void onReactionSelected(String reaction) {
    try {
      // msgId must be set first, and a new Rpc is made on each call. A failed send is only logged,
      // so nothing is thrown to the caller.
      ContextUtils.getRpc(getContext()).sendReaction(ContextUtils.getContext(getContext()).getAccountId(), msgId, reaction);
    } catch (RpcException e) {
      Log.e("AddReactionView", "cannot send reaction", e);
    }
  }
}
