/*
 * Tests MultiModeHandler as an action-mode callback in three modes chosen by its first argument:
 * 11 for a conversation, 12 for a media list and 14 for a member list. setUp builds a conversation
 * activity and a ChatListHolder on the selected account; start builds a mode that the handler must
 * accept through m, and click sets the adapter's selection, attaches the mode to the holder and
 * calls f with a menu item id. Results are read from the account's maps, the clipboard, dialogs,
 * toasts and started intents.
 */
package app.chat.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.b44t.messenger.*;
import conversation.*;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.thoughtcrime.securesms.*;

@RunWith(RobolectricTestRunner.class)
public class MultiModeActionModeTest {
  private DcContext dc;
  private ConversationActivity activity;
  private ChatListHolder chat;
  private ConversationAdapter adapter;
  /**
   * The mode built by the latest start call; click and the assertions reuse it.
   */
  private o.b_2 mode;

  @Before
  public void setUp() {
    dc = ApplicationContext.accounts.getSelectedAccount();
    activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
    chat = new ChatListHolder();
    chat.host = activity;
    chat.dcContext = dc;
    chat.listener = activity;
    chat.floatingView = new View(activity);
    chat.list = new RecyclerView(activity);
    // The handler acts on this adapter's selectedItems, which click overwrites.
    chat.list.setAdapter(adapter = new ConversationAdapter());
  }

  private o.b_2 start(MultiModeHandler handler) {
    // A bare mode with a menu and the handler as its callback; m must return true for the mode to
    // be usable.
    mode = new o.b_2() {};
    mode.context = activity;
    mode.menu = new p.l_2(activity);
    mode.callback = handler;
    assertTrue(handler.m(mode, mode.menu));
    return mode;
  }

  private DcMsg msg(int type, int fromId, String text) {
    DcMsg m = new DcMsg(dc, type);
    // Ids are 100 plus the number of stored messages, so an empty map yields 100, 101, 102 for the
    // first three.
    m.id = 100 + dc.msgs.size();
    m.fromId = fromId;
    m.text = text;
    dc.msgs.put(m.id, m);
    return m;
  }

  /** Selects the messages and clicks the item in a live conversation action mode. */
  private boolean click(MultiModeHandler handler, int itemId, DcMsg... selected) {
    // Clears first, so each click acts only on the messages passed to it.
    adapter.selectedItems.clear();
    for (DcMsg m : selected) adapter.selectedItems.add(m);
    chat.actionMode = mode;
    return handler.f(mode, mode.menu.findItem(itemId));
  }

  @Test
  public void conversationModeSwapsStatusBarColourAndDestroyRestoresIt() {
    // A known colour, so the check after destroy can tell that exactly this value was restored.
    activity.getWindow().setStatusBarColor(0xff112233);
    MultiModeHandler handler = new MultiModeHandler(11, chat);
    start(handler);
    assertEquals("1", mode.title);
    assertEquals(activity.getColor(2131099676), activity.getWindow().getStatusBarColor());
    chat.actionMode = mode;
    adapter.selectedItems.add(msg(10, 1, "a"));
    // a() runs the destroy path: it must clear the selection, detach the mode from the holder and
    // put back the original colour.
    mode.a();
    assertTrue(adapter.selectedItems.isEmpty());
    assertNull(chat.actionMode);
    assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
  }

  @Test
  public void copyJoinsTextsInMessageOrderWithSenderHeaders() {
    int alice = dc.createContact("Alice", "alice@example.org");
    MultiModeHandler handler = new MultiModeHandler(11, chat);
    start(handler);
    DcMsg first = msg(10, alice, "hi");
    DcMsg second = msg(10, alice, "there");
    DcMsg third = msg(10, 1, "hello");
    // The messages are passed out of order; the copy puts them back in creation order and writes a
    // sender header only when the sender changes, so the two incoming texts share one header and
    // the own text gets "Me:".
    assertTrue(click(handler, 2131362321, third, first, second));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Alice:\nhi\n\nthere\n\nMe:\nhello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(activity.getString(2131951834), ShadowToast.getTextOfLatestToast());
    assertTrue(mode.finished);
    // A single message is copied as bare text with no header.
    click(handler, 2131362321, first);
    assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void conversationActionsReachTheCoreAndScreens() throws Exception {
    int bob = dc.createContact("Bob", "bob@example.org");
    MultiModeHandler handler = new MultiModeHandler(11, chat);
    start(handler);
    DcMsg m = msg(10, bob, "question");
    DcMsg own = msg(10, 1, "answer");

    // Forwarding two messages starts the relaying activity with both ids.
    click(handler, 2131362325, m, own);
    Intent forward = shadowOf(activity).getNextStartedActivity();
    assertEquals(ConversationListRelayingActivity.class.getName(), forward.getComponent().getClassName());
    assertEquals(2, forward.getIntArrayExtra("forwarded_message_ids").length);

    // Info shows a dialog containing the text; the next item toggles a saved copy, giving a
    // nonzero saved id on the first click and 0 on the second.
    click(handler, 2131362323, m);
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("question"));
    click(handler, 2131362358, m);
    assertNotEquals(0, m.getSavedMsgId());
    click(handler, 2131362358, m);
    assertEquals(0, m.getSavedMsgId());

    // Private reply opens the chat with the sender's contact and leaves a draft there quoting the
    // message.
    assertTrue(click(handler, 2131362327, m));
    Intent privateReply = shadowOf(activity).getNextStartedActivity();
    int privateChat = privateReply.getIntExtra("chat_id", 0);
    assertEquals(dc.createChatByContactId(bob), privateChat);
    assertSame(m, dc.drafts.get(privateChat).quote);

    // Reply puts a quote in the input panel without editing; edit on an own message turns editing
    // on and loads its text into the compose field.
    click(handler, 2131362326, m);
    assertSame(m, activity.inputPanel.quote);
    assertFalse(activity.inputPanel.editing);
    click(handler, 2131362324, own);
    assertTrue(activity.editing && activity.inputPanel.editing);
    assertEquals("answer", activity.composeText.getText().toString());

    // Save copies the file under its own name into the public Downloads directory.
    File file = File.createTempFile("photo", ".jpg");
    Files.write(file.toPath(), new byte[] {1, 2});
    m.file = file.getPath();
    assertTrue(click(handler, 2131362328, m));
    assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getName()).exists());

    assertTrue(click(handler, 2131362347, m));
    // Resend finishes off the test thread, so this polls up to 100 times 20 ms for resentMsgs to
    // fill.
    for (int i = 0; i < 100 && dc.resentMsgs.isEmpty(); i++) Thread.sleep(20);
    assertEquals(m.getId(), (int) dc.resentMsgs.get(0));

    assertTrue(click(handler, 2131362329, m));
    Intent share = shadowOf(activity).getNextStartedActivity();
    // Share starts an intent that carries an inner intent under EXTRA_INTENT, whose EXTRA_TEXT is
    // the message text.
    assertEquals("question", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

    adapter.messages.addAll(List.of(m, own, msg(10, 1, "left")));
    // With three messages shown, deleting the two selected ones removes them from dc.msgs, leaves
    // the single row "left" and empties the selection.
    assertTrue(click(handler, 2131362322, m, own));
    assertFalse(dc.msgs.containsKey(m.getId()) || dc.msgs.containsKey(own.getId()));
    assertEquals("left", ((TextView) chat.list.getChildAt(0)).getText());
    assertEquals(1, chat.list.getChildCount());
    assertTrue(adapter.selectedItems.isEmpty());
  }

  @Test
  public void mediaModeSelectsAllShowsInChatAndEndsAfterDelete() {
    MediaListFragment media = new MediaListFragment();
    media.host = activity;
    media.dcContext = dc;
    media.list = new RecyclerView(activity);
    MediaAdapter mediaAdapter = new MediaAdapter();
    media.list.setAdapter(mediaAdapter);
    // Types 20 and 80 decide the menu: item 2131362315 is hidden while only the type 20 message is
    // selected and shown once the type 80 one is.
    DcMsg a = msg(20, 1, "a.jpg");
    DcMsg b = msg(80, 1, "b.xdc");
    a.chatId = 12;
    mediaAdapter.messages.getAll().addAll(List.of(a, b, msg(20, 1, "c.jpg")));
    MultiModeHandler handler = new MultiModeHandler(12, media);
    mediaAdapter.selectedItems.add(a);
    media.actionMode = start(handler);
    assertFalse(mode.menu.findItem(2131362315).isVisible()); // not for a picture
    // Select all selects all three messages, so the title becomes "3", and item 2131362633 is
    // hidden while more than one is selected.
    assertTrue(handler.f(mode, mode.menu.findItem(2131362353)));
    assertEquals("3", mode.title);
    assertFalse(mode.menu.findItem(2131362633).isVisible());

    mediaAdapter.selectedItems.retainAll(List.of(a));
    // With only a selected, 2131362633 opens its chat, 12, and leaves the mode running, while
    // 2131362622 shares its text.
    assertTrue(handler.f(mode, mode.menu.findItem(2131362633)));
    assertEquals(12, shadowOf(activity).getNextStartedActivity().getIntExtra("chat_id", 0));
    assertFalse(mode.finished);
    assertTrue(handler.f(mode, mode.menu.findItem(2131362622)));
    assertEquals("a.jpg", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(handler.f(mode, mode.menu.findItem(2131362026))); // details end the mode
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("a.jpg") && mode.finished);
    mediaAdapter.selectedItems.add(b);
    // Restarting the mode with b added sets the item visibility again.
    media.actionMode = start(handler);
    assertTrue(mode.menu.findItem(2131362315).isVisible()); // for an app message

    mediaAdapter.selectedItems.add(a);
    // Deleting with a and b selected removes them, leaving "c.jpg" as the only row, an empty
    // selection and no action mode on the fragment.
    assertTrue(handler.f(mode, mode.menu.findItem(2131362016)));
    assertFalse(dc.msgs.containsKey(a.getId()));
    assertEquals("c.jpg", ((TextView) media.list.getChildAt(0)).getText());
    assertEquals(1, media.list.getChildCount());
    assertTrue(mediaAdapter.selectedItems.isEmpty());
    assertNull(media.actionMode);
  }

  @Test
  public void memberModeConfirmsAndRemovesTheSelectedMembers() {
    int alice = dc.createContact("Alice", "alice@example.org");
    int bob = dc.createContact("Bob", "bob@example.org");
    MemberListFragment members = new MemberListFragment();
    members.host = activity;
    members.dcContext = dc;
    members.chatId = dc.createChatByContactId(alice);
    DcChat group = dc.getChat(members.chatId);
    // Type 120 builds the confirmation from string 2131951718 with the joined names; type 160
    // later uses 2131951717.
    group.type = 120;
    group.contacts.add(alice);
    group.contacts.add(bob);
    members.adapter = new MemberAdapter(dc);
    members.adapter.selectedIds.add(alice);
    members.adapter.selectedIds.add(bob);
    MultiModeHandler handler = new MultiModeHandler(14, members);
    members.actionMode = start(handler);
    for (int i = 0; i < mode.menu.size(); i++) // only Delete
      assertEquals(mode.menu.getItem(i).getItemId() == 2131362016, mode.menu.getItem(i).isVisible());

    assertTrue(handler.f(mode, mode.menu.findItem(2131362016)));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    String names = shadowOf(dialog).getMessage().toString();
    // Names are joined with ", " in whatever order the selection gives, so both orders are
    // accepted.
    assertTrue(names.equals(activity.getString(2131951718, "Alice, Bob")) || names.equals(activity.getString(2131951718, "Bob, Alice")));
    // The selection is cleared before confirming, yet both members are removed, so the ids were
    // taken when the dialog was built.
    members.adapter.selectedIds.clear();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The removal is posted to the main looper, so it is run before checking.
    ShadowLooper.idleMainLooper();
    assertTrue(group.contacts.isEmpty());
    assertTrue(mode.finished);

    group.type = 160;
    members.adapter.selectedIds.add(alice);
    handler.f(mode, mode.menu.findItem(2131362016));
    assertEquals(activity.getString(2131951717, "Alice"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
