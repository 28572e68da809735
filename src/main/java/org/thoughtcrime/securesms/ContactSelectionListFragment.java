/*
 * Fragment for the contact selection list that holds the selected account's core.
 */
package org.thoughtcrime.securesms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b44t.messenger.DcContext;

import helpers.ContextUtils;

/** The contact list with selection (used to pick and delete contacts). */
public class ContactSelectionListFragment extends l0.q_2 {
  public DcContext dcContext;

  /** Takes the account's core from the activity; it makes no view. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // dcContext stays null until this runs and then holds the account selected at that moment.
    dcContext = ContextUtils.getContext(i0());
    return null;
  }
}
