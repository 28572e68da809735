package V;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Stand-in for the core library's path interpolator factory. */
public final class a_2 {
  public static Interpolator b(float x1, float y1, float x2, float y2) {
    return new PathInterpolator(x1, y1, x2, y2);
  }

  public static Interpolator c(Path path) {
    return new PathInterpolator(path);
  }
}
