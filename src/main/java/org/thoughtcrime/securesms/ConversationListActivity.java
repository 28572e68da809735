/*
 * Launcher activity that, when created, adds a chat list fragment to the window's content view.
 */
package org.thoughtcrime.securesms;

import android.os.Bundle;

import chatlist.ChatListFragment;

/** The launcher screen: the list of conversations. */
public class ConversationListActivity extends l0.t_2 {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    add(findViewById(android.R.id.content), new ChatListFragment());
  }
}
