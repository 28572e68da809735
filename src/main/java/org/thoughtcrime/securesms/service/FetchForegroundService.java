/*
 * Service that runs one background task per start command, cannot be bound, and offers stop() to
 * end it from any Context.
 */
package org.thoughtcrime.securesms.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Fetches new messages in the background (render DispatchRunnable case 12), stopping when the fetch fails. */
public class FetchForegroundService extends Service {
    public static final String TAG = "FetchForegroundService";

    public static void stop(Context context) {
        context.stopService(new Intent(context, FetchForegroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        util.DialogUtils.runInBackground(new app.render.DispatchRunnable(12, this));
        // START_NOT_STICKY means that if the system kills the service, it is not restarted unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
