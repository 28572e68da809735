package N2;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the media library's DRM session manager: live while prepared (D > 0). */
public class g_2 {
  public int D;
  public Looper H;
  /** The pre-acquired session references. */
  public final Set<f_2> B = new HashSet<>();

  /** Acquires a session for the format on the playback looper; null when the format needs no DRM. */
  public Object b(Looper playbackLooper, Object eventDispatcher, I2.M_2 format, boolean placeholder) {
    if (format.drmInitData == null) return null;
    return new Session(format.drmInitData);
  }

  /** An acquired DRM session. */
  public static final class Session {
    public final Object drmInitData;
    /** Times released. */
    public int releaseCount;

    Session(Object drmInitData) {
      this.drmInitData = drmInitData;
    }

    /** Releases one reference to the session. */
    public void release(Object eventDispatcher) {
      // This stub only counts releases. The media library's session lowers its reference count and
      // frees itself when the count reaches zero.
      releaseCount++;
    }
  }
}
