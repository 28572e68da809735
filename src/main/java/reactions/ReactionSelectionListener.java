/*
 * Handles a reaction picked from a list: it gives the item's a field to the AddReactionView as the
 * selection, then dismisses the dialog. A value that is not an I_2 makes the cast throw.
 */
package reactions;

import e0.I_2;

import j.k;

import org.thoughtcrime.securesms.reactions.AddReactionView;

import pool.Acceptor;

public final class ReactionSelectionListener implements Acceptor {
    public final k dialog;
    public final AddReactionView view;

    public ReactionSelectionListener(final AddReactionView view, final k dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void accept(final Object value) {
        final I_2 item = (I_2)value;
        final AddReactionView view = this.view;
        view.onReactionSelected(item.a);
        this.dialog.dismiss();
    }
}
