/*
 * Static access to the app-wide state kept in ApplicationContext: the selected account's core, its
 * config, the accounts, the event centre, and a new Rpc or notifier. It can also share a message's
 * text. These methods read static fields, so they only work after ApplicationContext.onCreate has
 * run.
 */
package helpers;

import android.content.Context;

import app.platform.ChatNotifier;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ApplicationContext;

/** Reaches the app-wide objects (the selected account's core context, the notifier) from a Context. */
public final class ContextUtils {
  /**
   * The result follows whichever account is selected at the time of the call, not the Context
   * passed in.
   */
  public static DcContext getContext(Context context) {
    return ApplicationContext.accounts.getSelectedAccount();
  }

  public static String getConfig(Context context, String key) {
    return getContext(context).getConfig(key);
  }

  /**
   * Builds a new Rpc over all accounts on every call.
   */
  public static com.b44t.messenger.rpc.Rpc getRpc(Context context) {
    return new com.b44t.messenger.rpc.Rpc(ApplicationContext.accounts);
  }

  public static EventCenter getEventCenter(Context context) {
    return ApplicationContext.eventCenter;
  }

  public static com.b44t.messenger.DcAccounts getAccounts(Context context) {
    return ApplicationContext.accounts;
  }

  public static ChatNotifier getNotifier(Context context) {
    return new ChatNotifier(context.getApplicationContext());
  }

  /** Shares the message's text with the chooser for the action (e.g. ACTION_SEND). */
  public static void shareMessage(int msgId, Context context, String action) {
    android.content.Intent intent = new android.content.Intent(action);
    intent.setType("text/plain");
    intent.putExtra(android.content.Intent.EXTRA_TEXT, getContext(context).getMsg(msgId).getText());
    context.startActivity(android.content.Intent.createChooser(intent, null));
  }
}
