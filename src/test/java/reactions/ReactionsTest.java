/*
 * Drives the reaction screens against the account selected in ApplicationContext. These are the
 * reactions dialog and its reload on reaction events, the asset list adapter, the reaction bar
 * with its action-mode callback, the color swatch listener, the tab header and the emoji picker.
 * Before each test, setUp shows a fresh l0.t_2 activity and takes the account and an Rpc over all
 * accounts. Tests seed dc.reactions, keyed by message id and then contact id, and read results
 * back from the views.
 */
package reactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import assets.AssetPicker;
import assets.AssetViewHolder;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.rpc.Rpc;

import conversation.ChatListHolder;
import conversation.ReactionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l0.t_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.thoughtcrime.securesms.ApplicationContext;
import org.thoughtcrime.securesms.reactions.AddReactionView;
import org.thoughtcrime.securesms.reactions.ReactionRecipientItem;
import org.thoughtcrime.securesms.scribbles.widget.VerticalSlideColorPicker;

import overlay.ViewHolderRef;

@RunWith(RobolectricTestRunner.class)
public class ReactionsTest {
  private ActivityController<t_2> controller;
  private t_2 activity;
  private DcContext dc;
  private Rpc rpc;

  @Before
  public void setUp() {
    // setup() takes the activity through create, start and resume, so it can host the dialogs
    // shown below.
    controller = Robolectric.buildActivity(t_2.class).setup();
    activity = controller.get();
    dc = ApplicationContext.accounts.getSelectedAccount();
    rpc = new Rpc(ApplicationContext.accounts);
  }

  /**
   * Shows the reactions dialog for msgId and returns its list, looked up by numeric view id.
   */
  private RecyclerView showDialog(int msgId) {
    ReactionsDialogFragment fragment = new ReactionsDialogFragment(msgId);
    fragment.show(activity);
    return fragment.dialog.findViewById(2131362540);
  }

  /**
   * Joins contact id, shown name and reaction, so one string comparison checks all three.
   */
  private static String row(RecyclerView list, int i) {
    ReactionRecipientItem item = (ReactionRecipientItem) list.getChildAt(i);
    return item.contactId + " " + item.nameView.getText() + " " + item.reactionView.getText();
  }

  @Test
  public void dialogListsEachContactsReactionsWithOwnLast() {
    int alice = dc.createContact("Alice", "alice@example.org");
    int bob = dc.createContact("", "bob@example.org");
    Map<Integer, String[]> reactions = new LinkedHashMap<>();
    // Contact 1 shows as "Me". It is put in first, yet the dialog lists it last.
    reactions.put(1, new String[] {"👍"});
    reactions.put(alice, new String[] {"❤️", "😂"});
    reactions.put(bob, new String[] {"👎"});
    dc.reactions.put(7, reactions);

    ReactionsDialogFragment fragment = new ReactionsDialogFragment(7);
    fragment.show(activity);
    AlertDialog dialog = (AlertDialog) fragment.dialog;
    assertTrue(dialog.isShowing());
    assertEquals("Reactions", shadowOf(dialog).getTitle().toString());
    assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    RecyclerView list = dialog.findViewById(2131362540);
    // Four rows from three contacts: a contact with two reactions gets one row per reaction, in
    // array order.
    assertEquals(4, list.getChildCount());
    assertEquals(alice + " Alice ❤️", row(list, 0));
    assertEquals(alice + " Alice 😂", row(list, 1));
    // This contact was created with an empty name, so its address is shown instead.
    assertEquals(bob + " bob@example.org 👎", row(list, 2));
    assertEquals("1 Me 👍", row(list, 3));
    ReactionRecipientItem item = (ReactionRecipientItem) list.getChildAt(2);
    // The avatar is a plain color drawable in the contact's color.
    assertEquals(dc.getContact(bob).getColor(), ((ColorDrawable) item.avatar.getDrawable()).getColor());

    // A message with no reactions entry gives an empty list, not an error.
    assertEquals(0, showDialog(8).getChildCount());
  }

  @Test
  public void reactionEventsForTheMessageReloadUntilDestroyed() throws Exception {
    int alice = dc.createContact("Alice", "alice@example.org");
    dc.reactions.put(7, new LinkedHashMap<>(Map.of(alice, new String[] {"❤️"})));
    RecyclerView list = showDialog(7);
    assertEquals(1, list.getChildCount());

    // Sending this account's reaction to message 7 fires an event that reloads the list and adds
    // the "Me" row last.
    rpc.sendReaction(dc.getAccountId(), 7, "🎉");
    assertEquals(2, list.getChildCount());
    assertEquals("1 Me 🎉", row(list, 1));

    // a change without an event, then an event for another message: no reload
    dc.reactions.get(7).remove(alice);
    rpc.sendReaction(dc.getAccountId(), 9, "👍");
    assertEquals(2, list.getChildCount());

    // Once the activity is destroyed, an event for message 7 no longer reloads, so the list keeps
    // two stale rows although the first contact's reaction is gone.
    controller.destroy();
    rpc.sendReaction(dc.getAccountId(), 7);
    assertEquals(2, list.getChildCount());
  }

  @Test
  public void assetListLoadsAssetsAndRecyclingClearsThem() {
    I6.p_2 requests = (I6.p_2) com.bumptech.glide.a_2.c(activity).h(activity);
    ReactionsAdapter adapter = new ReactionsAdapter(new AssetPicker(), activity, requests, new String[] {"bg/one.jpg", "bg/two.jpg"});
    RecyclerView list = new RecyclerView(activity);
    list.setAdapter(adapter);
    assertEquals(2, list.getChildCount());
    AssetViewHolder holder = (AssetViewHolder) list.holders.get(1);
    assertEquals("bg/two.jpg", holder.assetPath);
    ImageView image = (ImageView) list.getChildAt(1);
    assertEquals(Uri.parse("file:///android_asset/bg/two.jpg"), ((I6.o_2) image.getTag()).model);

    // A drawable is set by hand so that the check below shows recycling clears it.
    image.setImageDrawable(new ColorDrawable(0xff00ff00));
    list.setAdapter(null);
    assertNull(image.getTag());
    assertNull(image.getDrawable());
  }

  @Test
  public void reactionBarClickReactsAndFinishesActionMode() {
    AddReactionView bar = new AddReactionView(activity, null);
    bar.msgId = 5;
    bar.reactionViews[1].performClick();
    // Without a callback the click still sends the reaction, and contact 1's entry is read back.
    assertEquals("👎", dc.reactions.get(5).get(1)[0]);

    ChatListHolder conversation = new ChatListHolder();
    conversation.actionMode = new o.b_2() {};
    ViewHolderRef ref = new ViewHolderRef();
    ref.holder = conversation;
    // With a callback around the holder reference, a click also finishes the holder's action mode.
    bar.callback = new ReactionCallback(ref);
    bar.reactionViews[2].performClick();
    assertEquals("❤️", dc.reactions.get(5).get(1)[0]);
    assertTrue(conversation.actionMode.finished);
  }

  @Test
  public void colorSwatchClickSetsActiveColor() {
    VerticalSlideColorPicker picker = new VerticalSlideColorPicker(activity, null);
    // The clicked view is passed as null, and the color given at construction is what reaches the
    // picker.
    new ReactionClickListener(0xffff0000, 1, new scribble.AnimationListener(picker)).onClick(null);
    assertEquals(0xffff0000, picker.activeColor);
  }

  @Test
  public void headerClickSelectsTabAndRefreshesOldAndNew() {
    List<Object> clicked = new ArrayList<>();
    e0.k header = new e0.k(activity, new String[] {"A", "B", "C"}, index -> clicked.add(index));
    RecyclerView tabs = new RecyclerView(activity);
    tabs.setAdapter(header);
    tabs.getChildAt(2).performClick();
    // Idling the main looper lets any posted rebinding run before the selection states are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, header.g);
    assertTrue(tabs.getChildAt(2).isSelected());
    assertFalse(tabs.getChildAt(0).isSelected());
    tabs.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Clicking the selected tab again still calls back, and the tab stays selected.
    assertEquals(Arrays.asList(2, 2), clicked);
    assertTrue(tabs.getChildAt(2).isSelected());
  }

  @Test
  public void pickedEmojiReactsAndDismissesPicker() {
    AddReactionView bar = new AddReactionView(activity, null);
    bar.msgId = 6;
    bar.moreView.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ViewGroup picker = (ViewGroup) shadowOf(dialog).getView();
    // Clicks the picker's second child, and the assert below shows which emoji it sends.
    picker.getChildAt(1).performClick();
    assertEquals("🎉", dc.reactions.get(6).get(1)[0]);
    assertFalse(dialog.isShowing());
  }
}
