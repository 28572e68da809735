/*
 * Full-screen media activity; mediaItem is null until onMediaLoaded hands over the loaded item.
 */
package org.thoughtcrime.securesms;

import android.app.Activity;

import chatlist.MediaPreviewItem;

/** Shows one media item full screen. */
public class MediaPreviewActivity extends Activity {
  public static int classInit;
  public MediaPreviewItem mediaItem;

  /** Takes the item loaded in the background. */
  public void onMediaLoaded(MediaPreviewItem item) {
    mediaItem = item;
  }
}
