/*
 * Activity whose whole content is a WebView for a message's HTML; webView is null until onCreate.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows a message's full HTML in a WebView. */
public class FullMsgActivity extends Activity {
  public static int classInit;
  public WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    setContentView(webView);
  }
}
