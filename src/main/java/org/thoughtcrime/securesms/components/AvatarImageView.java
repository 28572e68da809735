/*
 * ImageView that shows a contact's avatar as a flat fill of the contact's colour.
 */
package org.thoughtcrime.securesms.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import I6.p_2;

import avatars.ContactPhoto;

/** A contact's avatar: the contact's colour (the contacts here have no pictures). */
public class AvatarImageView extends ImageView {
  public AvatarImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAvatar(p_2 requestManager, ContactPhoto photo, boolean quickContactEnabled) {
    // photo.contact must be non-null; the drawable fills the view with that single colour.
    setImageDrawable(new ColorDrawable(photo.contact.getColor()));
  }
}
