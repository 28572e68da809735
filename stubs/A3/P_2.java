package A3;

import android.media.MediaCodec;

/** Stand-in for the media library's platform helpers. */
public final class P_2 {
  /** A new CryptoInfo pattern with no encrypted or skipped blocks. */
  public static MediaCodec.CryptoInfo.Pattern d() {
    return new MediaCodec.CryptoInfo.Pattern(0, 0);
  }
}
