package A3;

import android.media.AudioFormat;
import android.os.Build;

/** Stand-in for the media library's utilities. */
public final class U_2 {
  /** The platform's SDK level. */
  public static final int a = Build.VERSION.SDK_INT;

  /** Bytes per PCM frame for an AudioFormat encoding and a channel count. */
  public static int s(int pcmEncoding, int channelCount) {
    switch (pcmEncoding) {
      case AudioFormat.ENCODING_PCM_8BIT:
        return channelCount;
      case AudioFormat.ENCODING_PCM_16BIT:
        return channelCount * 2;
      case AudioFormat.ENCODING_PCM_24BIT_PACKED:
        return channelCount * 3;
      case AudioFormat.ENCODING_PCM_32BIT:
      case AudioFormat.ENCODING_PCM_FLOAT:
        return channelCount * 4;
      // The library's big-endian PCM encodings, which its getPcmFrameSize accepts, throw here.
      default:
        throw new IllegalArgumentException("Unexpected encoding " + pcmEncoding);
    }
  }
}
