package com.b44t.messenger;

/** Stand-in for the messenger core's chat (a native library): a chat kept in memory. */
public class DcChat {
  public final int id;
  public final int contactId;

  public DcChat(int id, int contactId) {
    this.id = id;
    this.contactId = contactId;
  }

  public static final int DC_CHAT_TYPE_GROUP = 120;
  public static final int DC_CHAT_TYPE_OUT_BROADCAST = 160;
  /** Chat type (single 100 until set) and the member contact ids. */
  public int type = 100;
  public final java.util.List<Integer> contacts = new java.util.ArrayList<>();

  /** The chat's name (a one-to-one chat's is its contact's, a group's is its own). */
  public String name;

  public String getName() {
    return name;
  }

  public boolean isBroadcast() {
    return type == DC_CHAT_TYPE_OUT_BROADCAST;
  }
}
