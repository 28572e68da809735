/*
 * Checks two DispatchRunnable codes that work on Android views: type 20 turns a decoded barcode
 * result and its camera frame into an activity result with extras and a cached JPEG preview, and
 * type 21 draws or erases an emoji cell. A Robolectric shadow stands in for YuvImage's JPEG
 * encoding, because the preview must decode as a real JPEG. The emoji test fills the static map
 * e0.f_2.c, and the After hook clears it so no other test sees it.
 */
package app.chat.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import androidx.emoji2.emojipicker.EmojiView;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatScannerDispatchTest.JpegYuvImage.class)
public class ChatScannerDispatchTest {
  /** Robolectric has no YUV JPEG encoder: this one encodes a frame-sized blank bitmap. */
  @Implements(YuvImage.class)
  public static class JpegYuvImage {
    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream out) {
      // The JPEG takes only the rectangle's size, so the preview size asserted later comes from
      // the rect handed in, not from the frame bytes.
      return Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.JPEG, quality, out);
    }
  }

  @After
  public void unloadEmojiList() {
    // Resets the static map so the IllegalStateException case sees it unloaded no matter which
    // test ran first.
    e0.f_2.c = null;
  }

  @Test
  public void scanResultIsReturnedWithItsExtrasAndPreviewImage() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    c5.i_2 capture = new c5.i_2(activity);
    capture.d = true;
    x4.k result = new x4.k("hello", new byte[] {1, 2}, "QR_CODE");
    result.e = new EnumMap<>(x4.l_2.class);
    result.e.put(x4.l_2.ORIENTATION, 90);
    result.e.put(x4.l_2.ERROR_CORRECTION_LEVEL, "M");
    result.e.put(x4.l_2.BYTE_SEGMENTS, List.of(new byte[] {3}, new byte[] {4}));
    // NV21 stores a full luma plane plus half as much chroma, so a 16x8 frame needs 16*8*3/2 = 192
    // bytes.
    D4.c_2 frame = new D4.c_2(16, 8, new byte[16 * 8 * 3 / 2]);
    new DispatchRunnable(new O0.q_2(0, capture), 20, new c5.b_2(result, new c5.s_2(frame, ImageFormat.NV21, 90))).run();

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent intent = shadowOf(activity).getResultIntent();
    assertEquals("com.google.zxing.client.android.SCAN", intent.getAction());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, intent.getFlags());
    assertEquals("hello", intent.getStringExtra("SCAN_RESULT"));
    assertArrayEquals(new byte[] {1, 2}, intent.getByteArrayExtra("SCAN_RESULT_BYTES"));
    assertEquals(90, intent.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
    assertEquals("M", intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
    // The second segment appears under suffix _1, so segments are numbered from 0.
    assertArrayEquals(new byte[] {4}, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
    File image = new File(intent.getStringExtra("SCAN_RESULT_IMAGE_PATH"));
    assertEquals(activity.getCacheDir(), image.getParentFile());
    byte[] jpeg = Files.readAllBytes(image.toPath());
    // 16x8 halved is 8x4, and turning it by 90 degrees gives 4 wide by 8 high.
    Bitmap preview = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    assertEquals(4, preview.getWidth()); // half size, turned by 90 degrees
    assertEquals(8, preview.getHeight());
  }

  @Test
  public void emojiCellIsDrawnWithItsVariantIndicatorAndErasedForNull() {
    EmojiView view = new EmojiView(Robolectric.setupActivity(Activity.class));
    view.layout(0, 0, 40, 40);
    view.a = true;
    view.s = "A";
    // With no emoji map loaded, drawing must throw IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new DispatchRunnable("A", 21, view).run());
    e0.f_2.c = Map.of("A", List.of("A1"));
    new DispatchRunnable("B", 21, view).run(); // not the view's text: left alone
    assertNull(view.getContentDescription());
    new DispatchRunnable("A", 21, view).run();
    assertEquals("A", view.getContentDescription());
    // "A" has a variant in the map, so the cell bitmap c is drawn with the variant indicator
    // drawable and the text becomes the content description.
    assertTrue(shadowOf(view.c).getDescription().endsWith("drawable/variant_availability_indicator"));
    view.c.setPixel(0, 0, Color.RED);
    // A null payload clears the bitmap, so the red pixel reads back as 0.
    new DispatchRunnable(null, 21, view).run();
    assertEquals(0, view.c.getPixel(0, 0));
  }
}
