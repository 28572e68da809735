/*
 * Horizontal bar holding a quote text and an action button; the quote stays hidden until setQuote
 * fills it in and shows it. quote and editing record the current quote for other code to read.
 */
package org.thoughtcrime.securesms.components;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import attachments.AttachmentSet;

import com.b44t.messenger.DcMsg;

import recipients.ContactRecipient;

/** The bar above the compose text: the quoted message (author and text) and the action button. */
public class InputPanel extends LinearLayout {
  public final TextView quoteView;
  public final ImageButton actionButton;
  /** The quoted message, null when none; editing when the quote is the message being edited. */
  public DcMsg quote;
  public boolean editing;

  public InputPanel(Context context) {
    super(context);
    addView(quoteView = new TextView(context));
    addView(actionButton = new ImageButton(context));
    // GONE rather than INVISIBLE, so the empty quote takes up no space.
    quoteView.setVisibility(GONE);
  }

  /** Shows the message as the quote, "author: text". */
  public void setQuote(I6.p_2 requests, DcMsg message, ContactRecipient author, CharSequence body, AttachmentSet attachments, boolean editing) {
    this.quote = message;
    this.editing = editing;
    // Concatenation turns body into a plain String, so any spans in it are lost.
    quoteView.setText(author.contact.getDisplayName() + ": " + body);
    quoteView.setVisibility(VISIBLE);
  }
}
