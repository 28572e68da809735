/*
 * Packs several unrelated callback roles into one class: the kind fixed at construction picks the
 * role and decides what payload and extra mean. Kinds 11, 12 and 13, plus any other kind reaching
 * the else branches, drive contextual action modes over a chat list, a media list, a media grid
 * and a member list. For these, m sets up the menu and saves the status bar color into extra, f
 * handles item taps, and d clears the selection and writes that saved color back, so m must run
 * before d. Other roles reuse the same two fields as a growable long list, a variable-length
 * integer reader, a bitmap encoder, a codec list lookup, a caption descriptor parser and a bottom
 * sheet click handler.
 */
package app.chat.misc

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import animation.ZOrderComparator
import attachments.AttachmentSet
import com.b44t.messenger.DcChat
import com.b44t.messenger.DcMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import conversation.ChatListHolder
import conversation.ConversationAdapter
import conversation.MediaGridFragment
import conversation.MediaListFragment
import conversation.MemberListFragment
import conversation.MessageIdsTask
import conversation.MessageSelection
import I6.p_2 as ImageRequests
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList
import kotlinx.coroutines.yield
import listeners.SelectionDialogListener
import menus.MenuUtils
import org.thoughtcrime.securesms.ConversationActivity
import org.thoughtcrime.securesms.ConversationListRelayingActivity
import org.thoughtcrime.securesms.WebxdcActivity
import recipients.ContactRecipient
import helpers.ContextUtils
import tasks.MessageSetTask
import util.ActionGuard
import util.DialogUtils

/**
 * Multi-purpose handler; [kind] selects which role an instance plays and how
 * [payload] and [extra] are interpreted.
 */
class MultiModeHandler :
    J1.a_2, U.u_2, O5.f_2, a3.v_2, o.a_2 {

    /**
     * Fixed at construction; d, f and m switch on it, and every other method assumes the payload
     * type that the matching constructor stored.
     */
    val kind: Int
    /**
     * Holds the role's working object: a fragment for action modes, a LongArray for appendValue
     * and getValue, a scratch buffer for readVarInt, a compress format for r, a cached codec array
     * for h and x, or the preset formats for parseClosedCaptions.
     */
    var payload: Any? = null
    /**
     * Its meaning depends on the role: element count for the long list, bytes consumed so far for
     * readVarInt, quality for r, the MediaCodecList kind for h and x, a flag mask for hasFlag, and
     * the saved status bar color for the action modes.
     */
    var extra: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        // Any kind not listed here gets a 32-slot LongArray with a count of 0, which is the state
        // appendValue and getValue expect.
        when (kind) {
            2 -> {
                // Kind 2 feeds r, which compresses with this format at quality 100.
                this.payload = Bitmap.CompressFormat.JPEG
                this.extra = 100
            }

            // The eight-byte buffer is readVarInt's scratch space, and extra starts at 0 to count
            // bytes read. The longest encoding readVarInt accepts has first byte 0x01, which means
            // seven extra bytes plus the first, exactly filling it.
            6 -> this.payload = A3.H_2(8)

            10 -> {
                this.extra = 0
                this.payload = StringBuilder()
            }

            else -> this.payload = LongArray(32)
        }
    }

    /**
     * Stores all three values as given, with no defaults applied.
     */
    constructor(extra: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Differs from the previous constructor only in declaring the payload as an array.
     */
    constructor(extra: Int, kind: Int, payload: Array<Any>?) {
        this.kind = kind
        this.extra = extra
        this.payload = payload
    }

    /**
     * Wraps the single element in a one-element array under kind 1.
     */
    constructor(extra: Int, element: A3.u_2?) {
        this.kind = 1
        this.extra = extra
        this.payload = arrayOf(element)
    }

    constructor(kind: Int, fragment: l0.q_2?) {
        this.kind = kind
        this.payload = fragment
    }

    /**
     * Uses the same kind 1 as the one-element constructor, but holds two elements and fixes extra
     * at 62.
     */
    constructor(first: A3.u_2?, second: A3.u_2?) {
        this.kind = 1
        this.extra = 62
        this.payload = arrayOf(first, second)
    }

    /**
     * Kind 15 keeps the view and a dimension read from resources in pixels; a() later hands that
     * pixel value to the bottom sheet behavior.
     */
    constructor(context: Context, view: View?) {
        this.kind = 15
        this.payload = view
        this.extra = context.getResources()
            .getDimensionPixelSize(2131166079)
    }

    /**
     * Kind 8 keeps the given list as the presets that parseClosedCaptions returns when no caption
     * descriptor replaces them; extra of 0 leaves flag 32 clear.
     */
    constructor(formats: List<*>?) {
        this.kind = 8
        this.extra = 0
        this.payload = formats
    }

    /**
     * Kind 9 leaves payload null so that h and x fill it lazily. extra becomes the MediaCodecList
     * kind: 0, REGULAR_CODECS, when both flags are false, and 1, ALL_CODECS, when either is true.
     */
    constructor(first: Boolean, second: Boolean) {
        this.kind = 9
        this.extra =
            (if (!first && !second) 0 else 1)
    }


    /**
     * Reports whether the codec supports the feature; the mime type argument is not consulted.
     */
    override fun J(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
        capabilities.isFeatureSupported(feature)

    override fun O(): Boolean = true

    /**
     * Casts payload to a bottom sheet behavior, passes extra to its C, and returns true
     * unconditionally.
     */
    override fun a(view: View): Boolean {
        (this.payload as BottomSheetBehavior<*>).C(this.extra)
        return true
    }

    /**
     * Appends in amortized constant time: when the count in extra equals the array length, the
     * array is first replaced by a copy twice as long. With the default 32 slots, the 33rd call
     * copies into 64 slots, writes index 32 and leaves extra at 33.
     */
    fun appendValue(value: Long) {
        val size = this.extra
        val values = this.payload as LongArray
        if (size == values.size) {
            this.payload =
                Arrays.copyOf(values, size * 2)
        }
        (this.payload as LongArray)[this.extra++] = value
    }

    /**
     * Checks against the logical count in extra, not the array length, so slots past the last
     * appended value are rejected even though the array holds them.
     */
    fun getValue(index: Int): Long {
        if (index < 0 || index >= this.extra) {
            throw IndexOutOfBoundsException("Invalid index $index, size is " + this.extra)
        }
        return (this.payload as LongArray)[index]
    }

    /**
     * Tears down the action mode that m set up: each branch clears the adapter's selection, calls
     * g() on the adapter and restores the status bar color that m saved in extra.
     */
    override fun d(mode: o.b_2) {
        when (this.kind) {
            // Chat list teardown also drops the stored action mode and hides the floating view.
            11 -> {
                val fragment = (this.payload as ChatListHolder)
                (fragment.list.getAdapter() as ConversationAdapter).selectedItems.clear()
                fragment.list.getAdapter().g()
                val window = fragment.s().getWindow()
                window.statusBarColor = this.extra
                fragment.actionMode = null
                fragment.floatingView.visibility = View.GONE
            }

            12 -> {
                val fragment = (this.payload as MediaListFragment)
                fragment.actionMode = null
                val adapter = fragment.getListAdapter()
                adapter.selectedItems.clear()
                adapter.g()
                val window = fragment.s().getWindow()
                window.statusBarColor = this.extra
            }

            13 -> {
                val fragment = (this.payload as MediaGridFragment)
                fragment.actionMode = null
                val adapter = fragment.getListAdapter()
                adapter.selectedItems.clear()
                adapter.g()
                val window = fragment.s().getWindow()
                window.statusBarColor = this.extra
            }

            else -> {
                // Any kind other than 11, 12 and 13 is treated as the member list, whose adapter
                // tracks selected ids rather than items.
                val fragment = (this.payload as MemberListFragment)
                fragment.actionMode = null
                val adapter = fragment.adapter
                adapter.selectedIds.clear()
                adapter.g()
                val window = fragment.i0().getWindow()
                window.statusBarColor = this.extra
            }
        }
    }

    /**
     * Reads caption service descriptors (tag 134) into CEA-608/708 formats,
     * unless flag 32 keeps the preset formats.
     */
    fun parseClosedCaptions(info: app.support.ComboHandler): List<I2.M_2> {
        // With bit 32 set in extra, the preset list in payload is returned unchanged and no bytes
        // are read.
        if (this.hasFlag(32)) {
            return this.payload as List<I2.M_2>
        }
        // info.secondary must be a ByteArray holding the descriptor loop; any other type makes the
        // cast throw.
        val data = A3.H_2(info.secondary as ByteArray)
        // Starts from the presets, so they are returned when no tag-134 descriptor appears.
        var formats = this.payload as List<I2.M_2>
        while (data.a() > 0) {
            // Each descriptor is a tag byte followed by a length byte.
            val descriptorTag = data.u()
            val descriptorLength = data.u()
            // nextPosition is computed before any body byte is read, so it does not depend on how
            // much of the body the branch below consumes; it is passed to data.F after each
            // descriptor.
            val nextPosition = data.b + descriptorLength
            // Each tag-134 descriptor replaces the formats wholesale, so when several appear, the
            // last one wins.
            if (descriptorTag == 134) {
                val list: MutableList<I2.M_2> =
                    ArrayList<I2.M_2>()
                // Only the low five bits count services, so there are at most 31 entries; for
                // example, a byte 0xE2 gives 2.
                val serviceCount = data.u() and 31
                var index = 0
                while (index < serviceCount) {
                    val language = data.s(3, k4.d_2.c)
                    val flags = data.u()
                    // A set bit 128 selects CEA-708, with the low six bits as the channel; a clear
                    // bit selects CEA-608 with the channel fixed at 1. For example, flags 0x85
                    // gives CEA-708 on channel 5.
                    val digital = if ((flags and 128) != 0) 1 else 0
                    var mimeType: String
                    var accessibilityChannel: Int
                    if (digital != 0) {
                        accessibilityChannel = flags and 63
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        accessibilityChannel = 1
                    }
                    // Reads one more byte, then calls data.G(1) before the format is built.
                    val flagsByte = data.u().toByte()
                    data.G(1)
                    var initializationData: List<ByteArray>? = null
                    // For CEA-708, bit 64 of that byte chooses a single initialization byte of 1
                    // or 0; CEA-608 entries keep null initialization data.
                    if (digital != 0) {
                        val flagsValue = flagsByte.toInt()
                        if ((flagsValue and 64) != 0) {
                            initializationData = Collections.singletonList<ByteArray>(byteArrayOf(1))
                        } else {
                            initializationData = Collections.singletonList<ByteArray>(byteArrayOf(0))
                        }
                    }
                    val builder = I2.L_2()
                    builder.k = mimeType
                    builder.c = language
                    builder.C = accessibilityChannel
                    builder.m = initializationData
                    list.add(I2.M_2(builder))
                    index++
                }
                formats = list
            }
            data.F(nextPosition)
        }
        return formats
    }

    /**
     * Dispatches action-mode menu taps by kind; returns false for item ids the branch does not
     * recognise and true otherwise.
     */
    override fun f(
        mode: o.b_2,
        item: MenuItem
    ): Boolean {
        when (this.kind) {
            11 -> {
                val fragment = (this.payload as ChatListHolder)
                // Hides the floating view before any item is handled, including ids that end up
                // returning false.
                fragment.floatingView.visibility = View.GONE
                val itemId = item.getItemId()
                if (itemId == 2131362321) {
                    val set = fragment.getListAdapter().getSelectedItems()
                    val list = LinkedList<DcMsg>(set)
                    // Sorts a copy of the selection with ZOrderComparator(2), so the copied text
                    // follows that order rather than the set's iteration order.
                    Collections.sort<DcMsg>(list, ZOrderComparator(2))
                    val single = list.size == 1
                    val builder = StringBuilder()
                    // A fresh DcMsg serves as the first comparison, so the first message of a
                    // multi-message copy gets a header whenever its sender id differs from that
                    // placeholder's.
                    var previous = DcMsg(fragment.dcContext, 10)
                    val iterator: MutableIterator<DcMsg> = list.iterator()
                    while (iterator.hasNext()) {
                        val message = iterator.next()
                        if (builder.length > 0) builder.append("\n\n")
                        // Headers appear only when the sender changes and more than one message is
                        // copied; for example, messages from A, A and B get a header before the
                        // first A and before B.
                        if (
                            message.getFromId() != previous.getFromId() &&
                            !single
                        ) {
                            builder.append(
                                message.getSenderName(
                                    fragment.dcContext.getContact(
                                        message.getFromId()
                                    )
                                )
                            )
                            builder.append(":\n")
                        }
                        // Type-10 messages always contribute their text. Any other type
                        // contributes its summary, except when it is the only message and has
                        // non-empty text, in which case the text is copied.
                        builder.append(
                            if (message.getType() != 10 &&
                                (!single || message.getText().isEmpty())
                            ) {
                                message.getSummarytext(10000000)
                            } else {
                                message.getText()
                            }
                        )
                        previous = message
                    }
                    // Nothing is copied or announced when every entry came out empty.
                    if (builder.length > 0) {
                        DialogUtils.copyToClipboard(fragment.s(), builder.toString())
                        Toast.makeText(
                            fragment.s(), fragment.s().getResources()
                                .getString(2131951834), Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Deletion returns right away and so skips fragment.actionMode.a() at the end.
                    if (itemId == 2131362322) {
                        fragment.handleDeleteMessages(
                            fragment.chatId,
                            DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedItems())
                        )
                        return true
                    }
                    // Sharing uses only the first message of the selection.
                    if (itemId == 2131362329) {
                        val context = fragment.u()
                        ContextUtils.shareMessage(
                            MessageSelection.first(fragment.getListAdapter().getSelectedItems()).getId(),
                            context,
                            Intent.ACTION_SEND
                        )
                        return true
                    }
                    if (itemId == 2131362323) {
                        ChatListHolder.showMessageDetails(fragment, fragment.dcContext,
                            MessageSelection.first(
                                fragment.getListAdapter().getSelectedItems()
                            )
                        )
                    } else if (itemId == 2131362325) {
                        val selected =
                            fragment.getListAdapter().getSelectedItems()
                        val intent = Intent()
                        intent.putExtra(
                            "forwarded_message_ids",
                            DcMsg.msgSetToIds(selected)
                        )
                        val reference = ConversationListRelayingActivity.activityReference
                        intent.setComponent(
                            ComponentName(
                                fragment.u(),
                                ConversationListRelayingActivity::class.java
                            )
                        )
                        // Starts the relaying activity through the fragment, then swaps the
                        // activity transition animations.
                        fragment.r0(intent)
                        fragment.s()
                            .overridePendingTransition(
                                2130772017,
                                2130771999
                            )
                    } else if (itemId == 2131362315) {
                        WebxdcActivity.openWebxdcActivity(
                            fragment.s(), MessageSelection.first(
                                fragment.getListAdapter().getSelectedItems()
                            ).getId()
                        )
                    } else if (itemId == 2131362328) {
                        val selected =
                            fragment.getListAdapter().getSelectedItems()
                        ActionGuard.run(fragment.u(), MessageSetTask(fragment, 13, selected))
                        return true
                    } else if (itemId == 2131362326) {
                        val message =
                            MessageSelection.first(fragment.getListAdapter().getSelectedItems())
                        // When an activity is attached, calls I().e() on it before the message
                        // goes to the conversation activity.
                        if (fragment.s() != null) {
                            (fragment.s() as j.m_2).I().e()
                        }
                        (fragment.listener as ConversationActivity).handleReplyMessage(
                            message
                        )
                    } else if (itemId == 2131362324) {
                        val message =
                            MessageSelection.first(fragment.getListAdapter().getSelectedItems())
                        if (fragment.s() != null) {
                            (fragment.s() as j.m_2).I().e()
                        }
                        val conversationActivity =
                            fragment.listener as ConversationActivity
                        // The editing flag is set first; the code then quotes the message, copies
                        // its text into the compose field with the cursor at the end, and clicks
                        // the action button.
                        conversationActivity.editing = true
                        val recipient =
                            ContactRecipient(
                                conversationActivity,
                                conversationActivity.dcContext.getContact(message.getFromId())
                            )
                        val attachments = AttachmentSet(1)
                        val summarytext = message.getSummarytext(500)
                        val inputPanel = conversationActivity.inputPanel
                        val requests =
                            com.bumptech.glide.a_2.c(conversationActivity)
                                .h(conversationActivity) as ImageRequests
                        message.getTimestamp()
                        inputPanel.setQuote(
                            requests,
                            message,
                            recipient,
                            summarytext,
                            attachments,
                            true
                        )
                        val text = message.getText()
                        conversationActivity.composeText.setText(text)
                        val composeText = conversationActivity.composeText
                        composeText.setSelection(composeText.getText().length)
                        conversationActivity.inputPanel.actionButton.performClick()
                    } else if (itemId == 2131362327) {
                        val message =
                            MessageSelection.first(fragment.getListAdapter().getSelectedItems())
                        // Needs an attached activity; without one the code logs and still returns
                        // true, so the tap counts as handled.
                        if (fragment.s() != null) {
                            // Gets the chat for the sender's contact, stores a draft quoting the
                            // message there, then opens that chat with FLAG_ACTIVITY_CLEAR_TOP.
                            val chatId =
                                fragment.dcContext.createChatByContactId(message.getFromId())
                            val draft =
                                DcMsg(fragment.dcContext, 10)
                            draft.setQuote(message)
                            fragment.dcContext.setDraft(chatId, draft)
                            val intent =
                                Intent(fragment.s(), ConversationActivity::class.java)
                            intent.putExtra("chat_id", chatId)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            fragment.s().startActivity(intent)
                            return true
                        }
                        Log.e("b0", "Activity was null")
                        return true
                    } else if (itemId == 2131362347) {
                        val messageIds =
                            DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedItems())
                        // Hands the selected ids to MessageIdsTask in the background and returns
                        // without calling fragment.actionMode.a().
                        DialogUtils.runInBackground(MessageIdsTask(fragment, messageIds, 0))
                        return true
                    } else {
                        if (itemId != 2131362358) {
                            return false
                        }
                        val message =
                            MessageSelection.first(fragment.getListAdapter().getSelectedItems())
                        // Works as a toggle: a nonzero saved id means a saved copy exists, so that
                        // copy is deleted; otherwise the message itself is saved.
                        if (message.getSavedMsgId() != 0) {
                            fragment.dcContext.deleteMsgs(intArrayOf(message.getSavedMsgId()))
                        } else {
                            fragment.dcContext.saveMsgs(intArrayOf(message.getId()))
                        }
                    }
                }
                // Reached only by the copy, details, forward, webxdc, reply, edit and save
                // branches; every other handled id returned earlier.
                fragment.actionMode.a()
                return true


            }

            // The media list uses different item ids from the chat list, even for matching actions
            // such as details and delete.
            12 -> {
                val itemId = item.getItemId()
                val fragment = (this.payload as MediaListFragment)
                if (itemId == 2131362026) {
                    ChatListHolder.showMessageDetails(fragment, fragment.dcContext,
                        MessageSelection.first(
                            fragment.getListAdapter().getSelectedMessages()
                        )
                    )
                } else if (itemId == 2131362016) {
                    fragment.handleDeleteMessages(
                        fragment.chatId,
                        DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedMessages())
                    )
                } else if (itemId == 2131362622) {
                    val message =
                        MessageSelection.first(fragment.getListAdapter().getSelectedMessages())
                    val context = fragment.u()
                    ContextUtils.shareMessage(
                        message.getId(),
                        context,
                        Intent.ACTION_SEND
                    )
                    return true
                } else if (itemId == 2131362315) {
                    WebxdcActivity.openWebxdcActivity(
                        fragment.s(), MessageSelection.first(
                            fragment.getListAdapter().getSelectedMessages()
                        ).getId()
                    )
                } else if (itemId == 2131362633) {
                    fragment.showInChat(
                        MessageSelection.first(
                            fragment.getListAdapter().getSelectedMessages()
                        )
                    )
                    return true
                } else if (itemId == 2131362560) {
                    val selected =
                        fragment.getListAdapter().getSelectedMessages()
                    ActionGuard.run(fragment.u(), MessageSetTask(fragment, 13, selected))
                    return true
                } else if (itemId == 2131362347) {
                    val messageIds =
                        DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedMessages())
                    DialogUtils.runInBackground(MessageIdsTask(fragment, messageIds, 0))
                    return true
                } else {
                    if (itemId != 2131362353) {
                        return false
                    }
                    // select all
                    val adapter = fragment.getListAdapter()
                    // Clearing first makes the selection equal to all loaded messages with nothing
                    // left over; the code then refreshes and passes the new count, such as "25",
                    // to the mode.
                    adapter.selectedItems.clear()
                    adapter.selectedItems.addAll(adapter.messages.getAll())
                    adapter.g()
                    fragment.actionMode.o(
                        fragment.getListAdapter().selectedItems.size.toString()
                    )
                    fragment.updateMenuItems(
                        fragment.actionMode.c()
                    )
                    return true

                }
                // Details, delete and webxdc fall through here and end the mode passed in, not the
                // fragment's stored action mode.
                mode.a()
                return true

            }

            // Mirrors the media list branch but has no 2131362315 case, so that id returns false
            // here.
            13 -> {
                val itemId = item.getItemId()
                val fragment = (this.payload as MediaGridFragment)
                if (itemId == 2131362026) {
                    ChatListHolder.showMessageDetails(fragment, fragment.dcContext,
                        MessageSelection.first(fragment.getListAdapter().getSelectedMessages())
                    )
                } else if (itemId == 2131362016) {
                    fragment.handleDeleteMessages(
                        fragment.chatId,
                        DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedMessages())
                    )
                } else if (itemId == 2131362622) {
                    val message =
                        MessageSelection.first(fragment.getListAdapter().getSelectedMessages())
                    val context = fragment.u()
                    ContextUtils.shareMessage(
                        message.getId(),
                        context,
                        Intent.ACTION_SEND
                    )
                    return true
                } else if (itemId == 2131362633) {
                    fragment.showInChat(
                        MessageSelection.first(fragment.getListAdapter().getSelectedMessages())
                    )
                    return true
                } else if (itemId == 2131362560) {
                    val selected =
                        fragment.getListAdapter().getSelectedMessages()
                    ActionGuard.run(fragment.u(), MessageSetTask(fragment, 13, selected))
                    return true
                } else if (itemId == 2131362347) {
                    val messageIds =
                        DcMsg.msgSetToIds(fragment.getListAdapter().getSelectedMessages())
                    DialogUtils.runInBackground(MessageIdsTask(fragment, messageIds, 0))
                    return true
                } else {
                    if (itemId != 2131362353) {
                        return false
                    }
                    // select all
                    val adapter = fragment.getListAdapter()
                    adapter.selectedItems.clear()
                    adapter.selectedItems.addAll(adapter.messages.getAll())
                    adapter.g()
                    fragment.actionMode.o(
                        fragment.getListAdapter().selectedItems.size.toString()
                    )
                    fragment.updateMenuItems(fragment.actionMode.c())
                    return true
                }
                mode.a()
                return true

            }

            else -> {
                // The member list handles only 2131362016; any other id returns false.
                if (item.getItemId() == 2131362016) {
                    val fragment = (this.payload as MemberListFragment)
                    val adapter = fragment.adapter
                    // The copy gives the dialog listener a fixed snapshot, so later changes to the
                    // adapter's selection don't alter which contacts the confirmation acts on.
                    val selectedIds = HashSet<Int>(adapter.selectedIds)
                    val names = StringBuilder()
                    for (contactId in selectedIds) {
                        if (names.length > 0) names.append(", ")
                        names.append(fragment.dcContext.getContact(contactId).getDisplayName())
                    }
                    val chat: DcChat = fragment.dcContext.getChat(fragment.chatId)
                    val dialogBuilder =
                        j.j_2(fragment.j0())
                            .setPositiveButton(
                                2131952611,
                                SelectionDialogListener(this, selectedIds, mode, 5)
                            )
                            .setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
                    // The message resource depends on whether the chat is a broadcast and is
                    // formatted with the comma-separated names.
                    val message = fragment.z(
                        if (chat.isBroadcast()) 2131951717 else 2131951718,
                        names
                    )
                    dialogBuilder.a.f = message
                    // The dialog from d() has its positive button styled; the mode is handed to
                    // the listener rather than ended here.
                    DialogUtils.styleButton(
                        dialogBuilder.d(),
                        DialogInterface.BUTTON_POSITIVE
                    )
                    return true


                }
                return false
            }
        }
    }

    /**
     * For example, extra 0x21 with flag 32 gives true, while extra 0 gives false for every flag.
     */
    fun hasFlag(flag: Int): Boolean = (flag and this.extra) != 0

    /**
     * Caches the codec array from MediaCodecList(extra) on first use; h and x share that cache, so
     * extra must hold the list kind before either runs.
     */
    override fun h(index: Int): MediaCodecInfo {
        if (this.payload == null) {
            this.payload =
                MediaCodecList(this.extra)
                    .codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>)[index]
    }

    /**
     * Reads a variable-length integer whose length is given by the leading zero bits
     * of its first byte; returns Long.MIN_VALUE when the first byte is zero.
     */
    @Throws(
        EOFException::class,
        InterruptedIOException::class,
        z3.B_2::class,
        z3.K_2::class,
        z3.Q_2::class,
        z3.b_2::class,
        z3.g_2::class,
        z3.y_2::class
    )
    /**
     * The highest set bit of the first byte marks the length: each zero bit above it adds one more
     * byte. The marker is masked off and the remaining bits become the high part of the value.
     * payload must be the kind-6 scratch buffer.
     */
    fun readVarInt(input: O2.i_2): Long {
        val scratch = this.payload as A3.H_2
        val buffer = scratch.a
        var index = 0
        input.l(buffer, 0, 1, false)
        val firstByte = scratch.a[0].toInt() and 255
        // A zero first byte has no marker bit, so Long.MIN_VALUE signals it, and extra is not
        // advanced.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // For example, a first byte of 0x41 stops the mask at 64 after one shift, so one extra
        // byte follows.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Continuing the example, 0x41 with bit 64 cleared leaves 1.
        var value = firstByte and mask.inv()
        input.l(scratch.a, 1, extraBytes, false)
        // Each extra byte shifts the value left by 8 and adds in; bytes 0x41 0x23 give 1 * 256 +
        // 0x23 = 291.
        while (index < extraBytes) {
            val data = scratch.a
            index++
            value = (data[index].toInt() and 255) + (value shl 8)
        }
        // Accumulates total bytes consumed across calls; the two-byte example adds 2.
        this.extra = extraBytes + 1 + this.extra
        return value.toLong()
    }

    /**
     * Returns false for every call, whatever the kind.
     */
    override fun l(mode: o.b_2, menu: Menu): Boolean {
        return false
    }

    /**
     * Sets up the action mode for the kind: it inflates the menu and passes "1" to mode.o, the
     * same call select-all uses for the count. It then saves the current status bar color into
     * extra for d and applies color 2131099676.
     */
    override fun m(mode: o.b_2, menu: p.l_2): Boolean {
        when (this.kind) {
            11 -> {
                mode.d().inflate(2131689479, menu)
                mode.o("1")
                val fragment = (this.payload as ChatListHolder)
                val window = fragment.s().getWindow()
                // Must be read before the overwrite so d can restore it; calling m twice without d
                // in between would save the tinted color instead.
                this.extra = window.statusBarColor
                window.statusBarColor =
                    fragment.x().getColor(2131099676)

                // Tints 2131362322, the same id that triggers deletion in f.
                DialogUtils.tintMenuItem(2131362322, menu)
                fragment.updateMenuItems(menu)
                // Fits the menu to the decor view's measured width.
                MenuUtils.fitToWidth(
                    fragment.i0()
                        .getWindow()
                        .getDecorView()
                        .getMeasuredWidth(), menu
                )
                return true
            }

            12 -> {
                mode.d().inflate(2131689490, menu)
                mode.o("1")
                val fragment = (this.payload as MediaListFragment)
                val window = fragment.s().getWindow()
                this.extra = window.statusBarColor
                window.statusBarColor =
                    fragment.x()
                        .getColor(2131099676)
                fragment.updateMenuItems(menu)
                return true
            }

            13 -> {
                mode.d().inflate(2131689490, menu)
                mode.o("1")
                val fragment = (this.payload as MediaGridFragment)
                val window = fragment.s().getWindow()
                this.extra = window.statusBarColor
                window.statusBarColor =
                    fragment.x()
                        .getColor(2131099676)
                fragment.updateMenuItems(menu)
                return true
            }

            else -> {
                // The member list reuses menu 2131689490 but shows only 2131362016, the one item
                // its f branch handles, and hides six others.
                mode.d().inflate(2131689490, menu)
                menu.findItem(2131362016).setVisible(true)
                menu.findItem(2131362026).setVisible(false)
                menu.findItem(2131362633).setVisible(false)
                menu.findItem(2131362560).setVisible(false)
                menu.findItem(2131362622).setVisible(false)
                menu.findItem(2131362347).setVisible(false)
                menu.findItem(2131362353).setVisible(false)
                mode.o("1")
                // The member list reads its window through i0() rather than s().
                val fragment: l0.q_2 = (this.payload as MemberListFragment)
                val window = fragment.i0().getWindow()
                this.extra = window.statusBarColor
                window.statusBarColor =
                    fragment.x()
                        .getColor(2131099676)
                return true
            }
        }
    }

    /**
     * Encodes the bitmap into memory with the format in payload and the quality in extra (JPEG and
     * 100 for kind 2). resource.c() is called only after compressing, and the bytes are wrapped
     * with D1.c_2.
     */
    override fun r(resource: x1.z_2<Bitmap>, options: v1.g_2): x1.z_2<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get()
        bitmap.compress(this.payload as Bitmap.CompressFormat, this.extra, byteArrayOutputStream)
        resource.c()
        return D1.c_2(byteArrayOutputStream.toByteArray())
    }

    /**
     * payload must be an N5.h_2; extra and the value are wrapped in t5.q_2 and passed to k, then
     * yield lets other coroutines run and checks for cancellation.
     */
    override suspend fun s(value: Any?) {
        (this.payload as N5.h_2).k(t5.q_2(this.extra, value))
        yield()
    }

    /**
     * Reports whether the feature is required, unlike J, which checks only support.
     */
    override fun w(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
        capabilities.isFeatureRequired(feature)

    /**
     * Counts the codecs using the same cache as h, so valid indices for h run from 0 to x() - 1.
     */
    override fun x(): Int {
        if (this.payload == null) {
            this.payload =
                MediaCodecList(this.extra)
                    .codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>).size
    }

}
