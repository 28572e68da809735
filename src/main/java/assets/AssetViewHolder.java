/*
 * A list holder that casts its item view to an ImageView and records which asset path it currently
 * shows.
 */
package assets;

import android.view.View;
import android.widget.ImageView;

import reactions.ReactionsAdapter;

import w0.b0_2;

/** One cell of the asset list: the image view that shows the asset at assetPath. */
public final class AssetViewHolder extends b0_2 {
  public final ImageView imageView;
  public String assetPath;

  public AssetViewHolder(ReactionsAdapter adapter, View view) {
    super(view);
    // The cast needs the view to be an ImageView; the adapter argument isn't kept.
    this.imageView = (ImageView) view;
  }
}
