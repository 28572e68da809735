package C3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the media library's spherical video view: its surface and the players drawing on it. */
public class l_2 {
  public SurfaceTexture v;
  public Surface w;
  /** The players (I2.A_2) that get the surface. */
  public final CopyOnWriteArrayList a = new CopyOnWriteArrayList();
  /** Posts to the main thread (the renderer hands its new surface texture over on it). */
  public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
}
