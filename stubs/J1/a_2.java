package J1;

import android.graphics.Bitmap;

/** Stand-in for the image loading library's ResourceTranscoder, in the bitmap-to-bytes form used here. */
public interface a_2 {
  /** transcode(resource, options). */
  x1.z_2<byte[]> r(x1.z_2<Bitmap> resource, v1.g_2 options);
}
