package androidx.emoji2.emojipicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import pool.Acceptor;

/**
 * Stand-in for the emoji picker view: a row of a few emojis; a click hands the emoji, as an
 * e0.I_2 item, to the listener. A is whether EmojiCompat processing is used.
 */
public class EmojiPickerView extends LinearLayout {
  public static boolean A;
  private static final String[] EMOJIS = {"😀", "🎉", "👏", "🔥", "🤔"};
  public Acceptor listener;

  public EmojiPickerView(Context context) {
    super(context);
    for (String emoji : EMOJIS) {
      TextView cell = new TextView(context);
      cell.setText(emoji);
      cell.setOnClickListener(v -> { if (listener != null) listener.accept(new e0.I_2(emoji)); });
      addView(cell);
    }
  }

  public void setOnEmojiPickedListener(Acceptor listener) {
    this.listener = listener;
  }
}
