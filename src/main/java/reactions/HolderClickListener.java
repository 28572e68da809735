/*
 * Takes clicks on a reaction row without acting on them; the holder, kind and controller passed in
 * are not kept.
 */
package reactions;

import android.view.View;

import callbacks.ControllerHolder;

/** Click on a reaction row; kind and the controller say what the click is for. */
public final class HolderClickListener implements View.OnClickListener {
  public HolderClickListener(ReactionViewHolder holder, int kind, ControllerHolder controllerHolder) {
  }

  @Override
  public void onClick(View view) {
    // A click on a reaction row is taken and does nothing more.
  }
}
