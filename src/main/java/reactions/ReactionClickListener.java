/*
 * Click handler for three kinds of view, chosen by kind. Kind 0 picks the reaction shown in the
 * AddReactionView slot at index, then calls a() on the chat holder's action mode if both callback
 * and mode exist. Kind 1 sets the color picker's active color to index. Any other kind passes
 * index to the adapter's e.b and moves the stored selection g to index.
 */
package reactions;

import android.view.View;

import conversation.ChatListHolder;
import conversation.ReactionCallback;

import e0.k;

import overlay.ViewHolderRef;

import o.b_2;

import org.thoughtcrime.securesms.reactions.AddReactionView;
import org.thoughtcrime.securesms.scribbles.widget.VerticalSlideColorPicker;

import scribble.AnimationListener;

import w0.C_2;

public final class ReactionClickListener implements View.OnClickListener {
    // selects which click behaviour this instance has; target's type depends on it
    public final int kind;
    public final Object target;
    public final int index;

    public ReactionClickListener(final int index, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final k adapter = (k)this.target;
                final Integer position = this.index;
                adapter.e.b(position);
                final int selected = adapter.g;
                // position is unboxed, so the comparison is numeric; clicking the already selected
                // row changes nothing more.
                if (position != selected) {
                    final C_2 observable = adapter.a;
                    // Moving the selection from 2 to 5 calls c(2, 1, null), then c(5, 1, null),
                    // and stores 5.
                    observable.c(selected, 1, null);
                    observable.c(position, 1, null);
                    adapter.g = position;
                    break;
                }
                break;
            }
            case 1: {
                ((VerticalSlideColorPicker)((AnimationListener)this.target).colorPicker).setActiveColor(this.index);
                break;
            }
            case 0: {
                final AddReactionView addReactionView = (AddReactionView)this.target;
                // index must lie within reactionViews' bounds.
                addReactionView.onReactionSelected(addReactionView.reactionViews[this.index].getText().toString());
                final ReactionCallback callback = addReactionView.callback;
                if (callback != null) {
                    // The callback's ref and holder must be a ViewHolderRef and a ChatListHolder,
                    // or the casts throw ClassCastException.
                    final b_2 actionMode = ((ChatListHolder)((ViewHolderRef)callback.ref).holder).actionMode;
                    if (actionMode != null) {
                        actionMode.a();
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}
