/*
 * Reaction list row inflated from XML; its child views are looked up once inflation finishes.
 */
package org.thoughtcrime.securesms.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.thoughtcrime.securesms.components.AvatarImageView;

/** One row of the reactions dialog: a contact's avatar, name and reaction. */
public class ReactionRecipientItem extends LinearLayout {
  public AvatarImageView avatar;
  public TextView nameView;
  public TextView reactionView;
  public int contactId;

  public ReactionRecipientItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The three fields stay null until this runs, and they remain null if the layout lacks those
    // ids.
    avatar = findViewById(2131362721);
    nameView = findViewById(2131362722);
    reactionView = findViewById(2131362723);
  }
}
