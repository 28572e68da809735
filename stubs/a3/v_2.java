package a3;

import android.media.MediaCodecInfo;

/** Stand-in for the media library's MediaCodecList wrapper. */
public interface v_2 {
  /** getCodecCount. */
  int x();

  /** getCodecInfoAt. */
  MediaCodecInfo h(int index);

  /** secureDecodersExplicit. */
  boolean O();

  /** isFeatureSupported. */
  boolean J(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

  /** isFeatureRequired. */
  boolean w(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
