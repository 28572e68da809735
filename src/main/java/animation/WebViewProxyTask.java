/*
 * Acts by kind: 0 does nothing, 1 logs that a WebView proxy was set, and any other value logs that
 * it was cleared.
 */
package animation;

import android.util.Log;

public final class WebViewProxyTask implements Runnable {
    public final int kind;

    public WebViewProxyTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 1) {
            if (i == 0) {
                return;
            } else {
                Log.i("x1", "Cleared WebView proxy.");
                return;
            }
        }
        Log.i("x1", "Set WebView proxy.");
    }
}
