package app.platform;

import android.app.NotificationManager;
import android.content.Context;

/** Chat notifications: each is posted with the account id as tag and the chat id as id. */
public final class ChatNotifier {
  public final Context context;

  public ChatNotifier(Context context) {
    this.context = context;
  }

  public void removeNotifications(int accountId, int chatId) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancel(String.valueOf(accountId), chatId);
  }
}
