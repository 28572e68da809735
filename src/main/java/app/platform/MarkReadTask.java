/*
 * A Runnable that removes the notifications shown for one chat of one account. If markSeen is set,
 * it also marks that chat noticed and marks the single message msgId seen in that account. All
 * inputs are fixed at construction in final fields.
 */
package app.platform;

import android.content.Context;

import helpers.ContextUtils;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ApplicationContext;

public final class MarkReadTask implements Runnable {
    public final Context context;
    public final int accountId;
    public final int chatId;
    public final boolean markSeen;
    public final int msgId;

    @Override
    public final void run() {
        ChatNotifier notifier = ContextUtils.getNotifier(this.context);
        notifier.removeNotifications(this.accountId, this.chatId);
        // Notifications are removed whether or not markSeen is set.
        if (this.markSeen) {
            DcContext account = ApplicationContext.accounts.getAccount(this.accountId);
            account.marknoticedChat(this.chatId);
            account.markseenMsgs(new int[]{this.msgId});
        }
    }

    public MarkReadTask(Context context, int accountId, int chatId, boolean markSeen, int msgId) {
        this.context = context;
        this.accountId = accountId;
        this.chatId = chatId;
        this.markSeen = markSeen;
        this.msgId = msgId;
    }
}
