/*
 * Keeps a public animated value and a reusable bounds rectangle for the code that animates it to
 * write into.
 */
package widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** A view that redraws its bounds with each animated value. */
public class InvalidatingView extends View {
  public float animatedValue;
  public final Rect bounds = new Rect();

  public InvalidatingView(Context context) {
    super(context);
  }
}
