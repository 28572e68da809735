package com.b44t.messenger.rpc;

import java.util.Map;

/** Stand-in for the messenger core's reactions to one message: each contact's reactions. */
public class Reactions {
  public final Map<Integer, String[]> reactionsByContact;

  public Reactions(Map<Integer, String[]> reactionsByContact) {
    this.reactionsByContact = reactionsByContact;
  }

  public Map<Integer, String[]> getReactionsByContact() {
    return reactionsByContact;
  }
}
