package e0;

import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Stand-in for the emoji picker's layout helper: a centred static layout of the text. */
public final class F_2 {
  public static Layout a(Spanned text, TextPaint paint, int width) {
    return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
      .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
  }
}
