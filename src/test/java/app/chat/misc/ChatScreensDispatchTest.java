/*
 * Covers the DispatchRunnable codes that reach app screens: adding a Wi-Fi name to a status text,
 * starting a QR scan, message dialogs, receiving a backup, deleting contacts, marking messages
 * seen, updating the chat list, loading HTML, instant onboarding, and the fallback that hands
 * media to a preview. The tests read the selected account, core, after each dispatch to see what
 * it changed. Work posted to the paused main looper only runs in idle(), so several checks sit
 * before and after it to tell synchronous effects from posted ones.
 */
package app.chat.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.*;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import chatlist.*;
import com.b44t.messenger.*;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import java.lang.ref.WeakReference;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.thoughtcrime.securesms.*;
import org.thoughtcrime.securesms.components.registration.PulsingFloatingActionButton;
import org.thoughtcrime.securesms.qr.*;
import qrscreens.BackupFragment;
import qrscreens.FragmentContainer;
import qrscreens.QrScanFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensDispatchTest {
  /**
   * The selected account whose configured, contacts, chats and seenMsgs the tests read back after
   * a dispatch.
   */
  private final DcContext core = ApplicationContext.accounts.getSelectedAccount();

  private static void run(Object target, int type, Object payload) {
    new DispatchRunnable(target, type, payload).run();
  }

  private static void idle() {
    // Runs every task queued on the paused main looper, including those the dispatch posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Text of the latest alert dialog, used by the dialog and onboarding checks.
   */
  private static String dialogMessage() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void appendsWifiNameOnMainThreadOnlyWhenKnown() {
    Activity activity = Robolectric.setupActivity(BackupTransferActivity.class);
    WifiManager wifi = activity.getSystemService(WifiManager.class);
    TextView status = new TextView(activity);
    status.setText("Ready");
    wifi.setWifiEnabled(true);
    run(activity, 14, status); // "<unknown ssid>"
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID("HomeNet");
    shadowOf(wifi).setConnectionInfo(info);
    wifi.setWifiEnabled(false);
    // With Wi-Fi disabled no change is made, even after idling.
    run(activity, 14, status);
    idle();
    assertEquals("Ready", status.getText().toString());
    wifi.setWifiEnabled(true);
    // With Wi-Fi enabled and a known SSID the append is posted, so the text is still "Ready" until
    // idle() runs it.
    run(activity, 14, status);
    assertEquals("Ready", status.getText().toString());
    idle();
    // The expectation uses info.getSSID() instead of the raw name, so whatever formatting the
    // platform adds is matched.
    assertEquals("Ready (" + info.getSSID() + ")", status.getText().toString());
  }

  @Test
  public void startsScanningOnTheScanPageOnceItHasItsView() {
    QrActivity activity = Robolectric.setupActivity(QrActivity.class);
    QrScanFragment scan = new QrScanFragment();
    FragmentContainer pages = new FragmentContainer(new BackupFragment(), scan);
    // The first dispatch comes before the scan page has its barcodeView, so nothing can start;
    // once the view is set, a second dispatch must make its preview active.
    run(activity, 16, pages);
    scan.barcodeView = new CompoundBarcodeView(activity);
    run(activity, 16, pages);
    assertTrue(scan.barcodeView.previewActive);
  }

  @Test
  public void showsNonCancelableMessageDialog() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    // Type 22 shows the text in a dialog that cannot be cancelled and has a single OK button.
    run(activity, 22, "Backup done");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Backup done", dialogMessage());
    assertFalse(shadowOf(dialog).isCancelable());
    assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
  }

  @Test
  public void receivesBackupDeletesSelectedContactsAndMarksMessagesSeen() {
    l0.t_2 host = Robolectric.setupActivity(l0.t_2.class);
    BackupFragment backup = new BackupFragment();
    host.add(null, backup);
    // Type 13 hands the backup QR text to the fragment; the second log entry under its TAG must
    // report success, and the account becomes configured.
    run(backup, 13, "DCBACKUP:1:abc");
    assertEquals("##### receiveBackup() done with result: true", ShadowLog.getLogsForTag(BackupFragment.TAG).get(1).msg);
    assertTrue(core.configured);
    ContactSelectionListFragment contacts = new ContactSelectionListFragment();
    host.add(null, contacts);
    core.contacts.put(5, "a");
    core.contacts.put(7, "b");
    core.contacts.put(9, "c");
    SparseIntArray selected = new SparseIntArray();
    selected.put(0, 5);
    selected.put(1, 9);
    // The array maps positions 0 and 1 to contact ids 5 and 9; deleting them leaves only id 7.
    run(contacts, 23, selected);
    assertEquals(Set.of(7), core.contacts.keySet());
    conversation.ChatListHolder chat = new conversation.ChatListHolder();
    chat.dcContext = core;
    // Type 24 marks every message id in the array as seen.
    run(chat, 24, new int[] {3, 4});
    assertEquals(Set.of(3, 4), core.seenMsgs);
  }

  /**
   * Starts the list activity, waits up to 500 times 10 ms for work to reach the main looper, then
   * runs it so the first fragment has loaded its chats.
   */
  private static ChatListFragment launch() throws InterruptedException {
    ConversationListActivity activity = Robolectric.setupActivity(ConversationListActivity.class);
    for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
    idle();
    return (ChatListFragment) activity.fragments.get(0);
  }

  @Test
  public void chatListShowsEmptyStateOrTheList() throws Exception {
    ChatListFragment fragment = launch();
    // With no chats the list is hidden and the empty state shown, and a pulse is already scheduled
    // at pulseAt.
    assertEquals(View.INVISIBLE, fragment.list.getVisibility());
    assertEquals(View.VISIBLE, fragment.emptyState.getVisibility());
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    long pulseAt = main.getLastScheduledTaskTime().toMillis();
    main.idleFor(java.time.Duration.ofSeconds(1));
    run(fragment, 25, new DcChatlist(new int[0])); // already pulsing: not restarted
    assertEquals(pulseAt, main.getLastScheduledTaskTime().toMillis());
    core.createChatByContactId(core.createContact("Alice", "a@x"));
    core.createChatByContactId(core.createContact("Bob", "b@x"));
    // A list with two chats stops the pulsing.
    run(fragment, 25, core.getChatlist(0, null, 0));
    assertFalse(fragment.fab.pulsing);
    run(fragment, 25, new DcChatlist(new int[0])); // one pending pulse, the new one
    idle();
    // After idling, the only task left is the new pulse, 3000 ms from now.
    assertEquals(android.os.SystemClock.uptimeMillis() + 3000, main.getNextScheduledTaskTime().toMillis());
    // A fresh launch reads the two chats now in core and shows them as two rows.
    fragment = launch();
    assertEquals(View.VISIBLE, fragment.list.getVisibility());
    assertEquals("Bob", ((TextView) fragment.list.getChildAt(1)).getText().toString());
    assertEquals(2, fragment.list.getChildCount());
  }

  @Test
  public void loadsFullMessageHtml() {
    FullMsgActivity activity = Robolectric.setupActivity(FullMsgActivity.class);
    run(new WeakReference<>(activity), 26, "<b>hi</b>");
    ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
    assertEquals("file://index.html <b>hi</b>", loaded.baseUrl + " " + loaded.data);
  }

  @Test
  public void instantOnboardingConfiguresOrShowsTheError() {
    InstantOnboardingActivity activity = Robolectric.setupActivity(InstantOnboardingActivity.class);
    activity.progressDialog = new j.k(activity);
    activity.progressDialog.show();
    // An account code configures the account, starts IO, closes the progress dialog, and opens the
    // list activity with from_welcome set before finishing.
    run(activity, 27, "dcaccount:example.org");
    assertTrue(core.configured && ApplicationContext.accounts.ioRunning);
    assertFalse(activity.progressDialog.isShowing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ConversationListActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("from_welcome", false));
    assertTrue(activity.isFinishing());

    InstantOnboardingActivity failing = Robolectric.setupActivity(InstantOnboardingActivity.class);
    failing.progressDialog = new j.k(failing);
    failing.progressDialog.show();
    // Other text fails; the progress dialog is closed on the main looper and an error dialog
    // appears instead of a new screen.
    run(failing, 27, "https://example.org");
    idle();
    assertFalse(failing.progressDialog.isShowing());
    assertNull(shadowOf(failing).getNextStartedActivity());
    assertEquals("not an account QR code", dialogMessage());
  }

  @Test
  public void otherTypesHandTheMediaToThePreview() {
    MediaPreviewActivity activity = Robolectric.setupActivity(MediaPreviewActivity.class);
    MediaPreviewItem item = new MediaPreviewItem(Uri.parse("file:///sdcard/cat.jpg"), "image/jpeg");
    // A type with no case of its own, here -1, stores the item on the preview activity.
    run(activity, -1, item);
    assertSame(item, activity.mediaItem);
  }
}
