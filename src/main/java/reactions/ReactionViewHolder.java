/*
 * View holder for a reaction row, adding nothing to b0_2 beyond construction.
 */
package reactions;

import android.view.View;

import w0.b0_2;

public final class ReactionViewHolder extends b0_2 {
    public ReactionViewHolder(final View view) {
        super(view);
    }
}
