package p;

import android.content.Context;

/** Stand-in for appcompat's MenuBuilder: the platform's menu builder. */
public class l_2 extends com.android.internal.view.menu.MenuBuilder {
  public l_2(Context context) {
    super(context);
  }
}
