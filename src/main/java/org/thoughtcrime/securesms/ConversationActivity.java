/*
 * A chat screen. onCreate builds a vertical layout with the input panel above an EditText and
 * keeps the core of the account selected at creation. handleReplyMessage then puts a message into
 * the panel as a reply quote.
 */
package org.thoughtcrime.securesms;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import attachments.AttachmentSet;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import helpers.ContextUtils;

import org.thoughtcrime.securesms.components.InputPanel;

import recipients.ContactRecipient;

/** One chat: the input panel (with a quote while replying or editing) over the compose text. */
public class ConversationActivity extends j.m_2 {
  public DcContext dcContext;
  /** Set while an own message is being edited. */
  public boolean editing;
  public InputPanel inputPanel;
  public EditText composeText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dcContext = ContextUtils.getContext(this);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(inputPanel = new InputPanel(this));
    root.addView(composeText = new EditText(this));
    setContentView(root);
  }

  /** Quotes the message in the input panel. */
  public void handleReplyMessage(DcMsg message) {
    // The author is looked up by the message's sender id, the body is the message's summary text,
    // and false marks the quote as a reply rather than an edit. inputPanel must already exist, so
    // this works only after onCreate.
    inputPanel.setQuote((I6.p_2) com.bumptech.glide.a_2.c(this).h(this), message,
        new ContactRecipient(this, dcContext.getContact(message.getFromId())), message.getSummarytext(500), new AttachmentSet(1), false);
  }
}
