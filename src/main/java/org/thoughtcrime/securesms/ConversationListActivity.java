package org.thoughtcrime.securesms;

import android.app.Activity;

/** The launcher screen: the list of conversations. */
public class ConversationListActivity extends Activity {
}
