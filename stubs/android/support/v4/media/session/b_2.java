// Stand-in for the support library's MediaSessionCompat bundle helper.
package android.support.v4.media.session;

import android.os.Bundle;

public final class b_2 {
  /** Gives the bundle the library's class loader so its parcelables unparcel. */
  public static Bundle y(Bundle bundle) {
    // A null bundle throws here; the library skips it.
    bundle.setClassLoader(b_2.class.getClassLoader());
    return bundle;
  }
}
