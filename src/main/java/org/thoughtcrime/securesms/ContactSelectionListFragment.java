package org.thoughtcrime.securesms;

import com.b44t.messenger.DcContext;

/** The contact list with selection (used to pick and delete contacts). */
public class ContactSelectionListFragment extends l0.q_2 {
  public DcContext dcContext;
}
