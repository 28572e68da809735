/*
 * Onboarding activity that keeps the core of the account selected when it is created; dcContext is
 * null before onCreate.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;
import android.os.Bundle;

import com.b44t.messenger.DcContext;

import helpers.ContextUtils;

/** Sets up a new account from an account QR code. */
public class InstantOnboardingActivity extends Activity {
  public static int classInit;
  public DcContext dcContext;
  public j.k progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dcContext = ContextUtils.getContext(this);
  }
}
