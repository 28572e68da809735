package androidx.emoji2.emojipicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.view.View;

/** Stand-in for the emoji picker's emoji cell: draws its emoji (s) into a bitmap (c) the size of the view. */
public class EmojiView extends View {
  public static int t;
  public Bitmap c;
  public CharSequence s;
  /** Whether a variant indicator may be drawn. */
  public boolean a;
  public final TextPaint b = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

  public EmojiView(Context context) {
    super(context);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    c = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.setTextSize(h * 0.8f);
  }
}
