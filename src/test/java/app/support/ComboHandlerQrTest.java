/*
 * Feeds decoded QR text straight into the scan fragment's barcode view, so no camera is involved,
 * and reads the dialog that follows. Each test checks the dialog's message, visible buttons and
 * colours, then clicks a button and looks at the effect on the core context dc, on the clipboard
 * or on the next started activity. Clicks drain the main looper so posted work finishes before the
 * assertions. A new activity and a new dc are built before each test.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.b44t.messenger.DcChat;
import com.b44t.messenger.DcContext;

import helpers.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.thoughtcrime.securesms.ConversationActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.thoughtcrime.securesms.qr.QrActivity;
import qrscreens.QrScanFragment;

/** handleQrCode: the dialog each QR state scanned on the QR screen gets, and what its buttons do through the core. */
@RunWith(RobolectricTestRunner.class)
public class ComboHandlerQrTest {
  /**
   * Fixed 40-character fingerprint used for another person's invite, and never equal to
   * dc.selfFingerprint, which the own-invite test uses instead.
   */
  private static final String FPR = "0123456789ABCDEF0123456789ABCDEF01234567";
  private QrActivity activity;
  private DcContext dc;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(QrActivity.class).setup().get();
    dc = ContextUtils.getContext(activity);
  }

  /**
   * Wraps the text in a decode result and passes it to the fragment at index 1, then returns the
   * dialog most recently shown.
   */
  private AlertDialog scan(String qr) {
    ((QrScanFragment) activity.fragments.get(1)).barcodeView.decoded(new c5.b_2(new x4.k(qr, null, null), null));
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String message(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * Returns the button text only when the button is visible, where 0 is View.VISIBLE, and null
   * otherwise, so tests can assert that a button is absent.
   */
  private static String button(AlertDialog dialog, int which) {
    return dialog.getButton(which).getVisibility() == 0 ? dialog.getButton(which).getText().toString() : null;
  }

  private static void click(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Checks that a conversation screen was started and looks up its chat by the "chat_id" extra,
   * which defaults to 0 when missing.
   */
  private DcChat openedChat() {
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
    return dc.getChat(opened.getIntExtra("chat_id", 0));
  }

  @Test
  public void invitesAskToJoinAndOkOpensTheNewChat() {
    String invite = "OPENPGP4FPR:" + FPR + "#a=bob%40example.org&n=Bob";
    AlertDialog dialog = scan(invite);
    // The scan screen's view stays attached while the dialog is up, and no chat exists until OK is
    // clicked.
    assertTrue(activity.fragments.get(1).view.isAttachedToWindow());
    assertEquals("Chat with Bob?", message(dialog));
    assertEquals("Cancel", button(dialog, AlertDialog.BUTTON_NEGATIVE));
    assertTrue(dc.chats.isEmpty());
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    DcChat chat = openedChat();
    assertEquals("Bob", dc.getContact(chat.contactId).getDisplayName());
    // Adding a group name parameter turns the question into a group join, and OK opens a chat
    // carrying that group name.
    dialog = scan(invite + "&g=Team");
    assertEquals("Do you want to join the group \"Team\"?", message(dialog));
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Team", openedChat().name);
    // A mailto code for the same address must reuse the existing chat and leave a single contact.
    click(scan("mailto:bob@example.org"), AlertDialog.BUTTON_POSITIVE);
    assertSame(chat, openedChat());
    assertEquals(1, dc.contacts.size());
  }

  @Test
  public void urlOpensOrCopies() {
    String url = "https://example.org/page";
    AlertDialog dialog = scan(url);
    assertEquals("The QR code contains the URL:\n\n" + url, message(dialog));
    // The positive button opens the URL with ACTION_VIEW, and the neutral button on a second scan
    // copies it to the clipboard instead.
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(url, opened.getDataString());
    click(scan(url), AlertDialog.BUTTON_NEUTRAL);
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void ownInviteIsWithdrawnThenRevived() {
    // An invite with the user's own fingerprint opens a withdraw dialog with its own title and a
    // coloured neutral button.
    String qr = "OPENPGP4FPR:" + dc.selfFingerprint + "#a=me%40example.org";
    AlertDialog withdraw = scan(qr);
    assertEquals("QR invite code", shadowOf(withdraw).getTitle().toString());
    assertEquals("This QR code lets others contact you. Withdraw it?", message(withdraw));
    assertEquals(0xffd32f2f, withdraw.getButton(AlertDialog.BUTTON_NEUTRAL).getCurrentTextColor());
    click(withdraw, AlertDialog.BUTTON_NEUTRAL);
    assertTrue(dc.withdrawn.contains(""));
    // After withdrawing, scanning the same code offers "Activate QR code", and clicking it removes
    // the entry that withdrawing added.
    AlertDialog revive = scan(qr);
    assertEquals("Activate QR code", button(revive, AlertDialog.BUTTON_NEUTRAL));
    click(revive, AlertDialog.BUTTON_NEUTRAL);
    assertFalse(dc.withdrawn.contains(""));
  }

  @Test
  public void proxyIsSetAndOnlyWebCodesGetOpen() {
    // The proxy dialog cannot be cancelled and has no neutral button, and confirming it stores the
    // scanned text as proxy_url.
    AlertDialog dialog = scan("socks5://proxy.example.org:1080");
    assertEquals("Use the proxy socks5://proxy.example.org:1080?", message(dialog));
    assertFalse(shadowOf(dialog).isCancelable());
    assertNull(button(dialog, AlertDialog.BUTTON_NEUTRAL));
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertEquals("socks5://proxy.example.org:1080", dc.config.get("proxy_url"));
    String link = "https://t.me/socks?server=proxy.example.org&port=1080";
    // For a web-link proxy code the neutral button opens the link itself.
    click(scan(link), AlertDialog.BUTTON_NEUTRAL);
    assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void errorShowsItsTextBeforeTheScan() {
    AlertDialog dialog = scan("OPENPGP4FPR:12AB");
    // The error text comes first, followed by the raw scanned text. OK is the only positive
    // button, and the neutral button copies the raw text.
    assertEquals("Bad fingerprint\n\nThe QR code contains the text:\n\nOPENPGP4FPR:12AB", message(dialog));
    assertEquals("OK", button(dialog, AlertDialog.BUTTON_POSITIVE));
    click(dialog, AlertDialog.BUTTON_NEUTRAL);
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    assertEquals("OPENPGP4FPR:12AB", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
