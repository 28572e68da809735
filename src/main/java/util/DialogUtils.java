/*
 * Static helpers: moving work onto the main looper or the AsyncTask pool, copying to the
 * clipboard, and colouring dialog buttons and menu titles with one shared colour resource.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** Static helpers for dialogs and the threads they run on. */
public final class DialogUtils {
  /** The main thread's handler. */
  public static final Handler handler = new Handler(Looper.getMainLooper());

  /** Runs the task on the main thread (posted to the main looper). */
  public static void runOnMain(Runnable task) {
    // post always queues, so a task posted from the main thread runs after the current work, not
    // inline.
    handler.post(task);
  }

  /** Colours one button of a shown dialog (which: -1 positive, -2 negative, -3 neutral) as a destructive action. */
  public static void styleButton(j.k dialog, int which) {
    // Takes its colour from resource 2131099800, the same one tintMenuItem uses, so buttons and
    // menu titles match.
    dialog.getButton(which).setTextColor(dialog.getContext().getColor(2131099800));
  }

  /** Puts the text on the clipboard. */
  public static void copyToClipboard(android.content.Context context, String text) {
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // The clip label is always "text", and the new clip replaces the previous one.
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
  }

  /** Runs the task on a background thread. */
  public static void runInBackground(Runnable task) {
    // Tasks share AsyncTask's parallel pool, so two of them can run at the same time.
    android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
  }

  /** Shows the menu item's title in the destructive colour (as styleButton does for dialog buttons). */
  public static void tintMenuItem(int itemId, p.l_2 menu) {
    android.view.MenuItem item = menu.findItem(itemId);
    android.text.SpannableString title = new android.text.SpannableString(item.getTitle());
    // The span covers the whole title, from 0 to its length. itemId must exist in the menu,
    // because findItem returns null for an unknown id.
    title.setSpan(new android.text.style.ForegroundColorSpan(menu.getContext().getColor(2131099800)), 0, title.length(), 0);
    item.setTitle(title);
  }
}
