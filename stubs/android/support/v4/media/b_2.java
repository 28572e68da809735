// Stand-in for the support library's MediaDescription media-URI accessor (API 23+).
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class b_2 {
  public static Uri a(MediaDescription d) {
    return d.getMediaUri();
  }
}
