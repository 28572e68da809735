package com.b44t.messenger;

/** Stand-in for the messenger core's message (a native library): a message kept in memory. */
public class DcMsg {
  public static final int DC_STATE_IN_FRESH = 10;
  public static final int DC_STATE_IN_NOTICED = 13;
  public static final int DC_STATE_IN_SEEN = 16;

  public final DcContext context;
  public final int viewType;
  public int id;
  public int chatId;
  public int state;
  public String text;

  public DcMsg(DcContext context, int viewType) {
    this.context = context;
    this.viewType = viewType;
  }

  public void setText(String text) {
    this.text = text;
  }

  /** Sender, the id of the saved copy (0 when unsaved), send time in seconds and the quoted message. */
  public int fromId;
  public int savedMsgId;
  public long timestamp;
  public DcMsg quote;

  public int getId() {
    return id;
  }

  public int getFromId() {
    return fromId;
  }

  public int getType() {
    return viewType;
  }

  public int getSavedMsgId() {
    return savedMsgId;
  }

  public String getText() {
    return text == null ? "" : text;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setQuote(DcMsg quote) {
    this.quote = quote;
  }

  /** The text cut to about approxCharacters, with an ellipsis when cut. */
  public String getSummarytext(int approxCharacters) {
    String text = getText();
    return text.length() <= approxCharacters ? text : text.substring(0, approxCharacters) + "\u2026";
  }

  /** The name shown for the sender: the contact's display name. */
  public String getSenderName(DcContact contact) {
    return contact.getDisplayName();
  }

  public static int[] msgSetToIds(java.util.Set<DcMsg> msgs) {
    int[] ids = new int[msgs.size()];
    int i = 0;
    for (DcMsg msg : msgs) ids[i++] = msg.getId();
    return ids;
  }

  /** Path of the attached file, null when none. */
  public String file;

  public String getFile() {
    return file == null ? "" : file;
  }
}
