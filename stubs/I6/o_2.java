package I6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import x1.l_2;

/**
 * Stand-in for the app's generated request builder (GlideRequest): into() tags the view with this
 * request and shows the image decoded from a file:///android_asset/ Uri, or nothing if it can't.
 */
public class o_2 {
  public final Context context;
  public Object model;

  public o_2(Context context) {
    this.context = context;
  }

  /** load(model). */
  public o_2 J(Object model) {
    this.model = model;
    return this;
  }

  /** diskCacheStrategy: there is no disk cache here. */
  public o_2 P(l_2 strategy) {
    return this;
  }

  /** into(view). */
  public ImageView G(ImageView view) {
    // Decodes synchronously on the calling thread, and only assets; Glide's into() loads
    // asynchronously from any supported model.
    view.setTag(this);
    Drawable image = null;
    String prefix = "file:///android_asset/";
    if (model instanceof Uri && model.toString().startsWith(prefix)) {
      try (InputStream in = context.getAssets().open(model.toString().substring(prefix.length()))) {
        image = Drawable.createFromStream(in, null);
      } catch (Exception e) {
        // Not found or not an image: nothing is shown.
      }
    }
    view.setImageDrawable(image);
    return view;
  }
}
