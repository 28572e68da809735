/*
 * Application that creates the shared accounts and their event centre at start; both static fields
 * are null before onCreate.
 */
package org.thoughtcrime.securesms;

import android.app.Application;

import com.b44t.messenger.DcAccounts;

/** The application: creates the messenger core's accounts at start. */
public class ApplicationContext extends Application {
  public static DcAccounts accounts;
  public static helpers.EventCenter eventCenter;

  @Override
  public void onCreate() {
    super.onCreate();
    accounts = new DcAccounts();
    eventCenter = new helpers.EventCenter(accounts);
  }
}
