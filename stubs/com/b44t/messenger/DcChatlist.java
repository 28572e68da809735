package com.b44t.messenger;

/** Stand-in for the messenger core's chat list (a native library): the listed chat ids. */
public class DcChatlist {
  public final int[] chatIds;

  public DcChatlist(int[] chatIds) {
    this.chatIds = chatIds;
  }

  public int getCnt() {
    return chatIds.length;
  }

  public int getChatId(int index) {
    return chatIds[index];
  }
}
