/*
 * Covers MultiModeHandler in the roles its constructors select: a growable list of longs, a
 * bitmap-to-JPEG transcoder, a variable-length integer reader, a closed-caption descriptor parser,
 * a media codec list, a bottom-sheet accessibility action and a flow collector. Each test builds
 * the handler with the arguments for one role and calls only that role's methods.
 */
package app.chat.misc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;

import app.support.ComboHandler;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MultiModeMediaRolesTest {
  @Test
  public void longListGrowsPastItsSlotsAndChecksIndexesAgainstTheCount() {
    MultiModeHandler list = new MultiModeHandler(0);
    // Appending 33 values, 0 to 320, must leave a 64-slot backing array, so the list grows past 32
    // slots.
    for (long v = 0; v < 33; v++) list.appendValue(v * 10);
    assertEquals(64, ((long[]) list.getPayload()).length);
    assertEquals(320, list.getValue(32));
    try {
      // Index 33 equals the count and is rejected even though the backing array has room up to 63.
      list.getValue(33);
      fail();
    } catch (IndexOutOfBoundsException e) {
      assertEquals("Invalid index 33, size is 33", e.getMessage());
    }
  }

  @Test
  public void bitmapBecomesJpegBytesAndIsRecycled() {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    boolean[] recycled = {false};
    x1.z_2<Bitmap> resource = new x1.z_2<Bitmap>() {
      public Bitmap get() { return bitmap; }
      public void c() { recycled[0] = true; }
    };
    // Role 2 compresses the bitmap; byte 1 is 0xd8, the second byte of the JPEG start marker, and
    // the resource's c() must have been called.
    byte[] bytes = new MultiModeHandler(2).r(resource, new v1.g_2()).get();
    assertEquals((byte) 0xd8, bytes[1]);
    assertTrue(recycled[0]);
  }

  @Test
  public void varIntTakesItsLengthFromTheLeadingZeros() throws Exception {
    MultiModeHandler reader = new MultiModeHandler(6);
    // The leading zeros of the first byte set the length: 0x41 has one, so two bytes are read
    // without the marker bit, 0x0123 = 291; 0x81 has none, giving 1; 0x00 has no marker bit at all
    // and yields Long.MIN_VALUE.
    O2.i_2 input = new O2.i_2(new byte[] {0x41, 0x23, (byte) 0x81, 0});
    assertEquals(291, reader.readVarInt(input));
    assertEquals(1, reader.readVarInt(input));
    assertEquals(Long.MIN_VALUE, reader.readVarInt(input));
    assertEquals(3, reader.getExtra());
  }

  @Test
  public void captionDescriptorGivesCea708AndCea608FormatsUnlessFlag32() {
    // Each descriptor is tag, length, body; tag 134 with length 13 holds a count byte, 0xc2 whose
    // low five bits give 2, then two 6-byte entries of language, a type byte and two flag bytes.
    byte[] descriptors = {
        5, 1, 9, // another descriptor, skipped
        (byte) 134, 13, (byte) 0xc2,
        'e', 'n', 'g', (byte) 0x85, 0x40, 0,
        'd', 'e', 'u', 0x00, 0x40, 0};
    ComboHandler info = new ComboHandler(0, "captions", null, descriptors);
    List<Object> preset = Collections.singletonList(new I2.M_2());
    MultiModeHandler captions = new MultiModeHandler(preset);
    List<I2.M_2> formats = captions.parseClosedCaptions(info);
    assertEquals(2, formats.size());
    // 0x85 has its top bit set, giving cea-708 with channel 5, and flag byte 0x40 yields
    // initialization data {1}; 0x00 gives cea-608 on channel 1 with none.
    assertEquals("application/cea-708", formats.get(0).A_3);
    assertEquals("eng", formats.get(0).language);
    assertEquals(5, formats.get(0).accessibilityChannel);
    assertArrayEquals(new byte[] {1}, formats.get(0).initializationData.get(0));
    assertEquals("application/cea-608", formats.get(1).A_3);
    assertEquals(1, formats.get(1).accessibilityChannel);
    assertNull(formats.get(1).initializationData);

    // With flag 32 set, the preset list handed to the constructor comes back untouched.
    captions.setExtra(32);
    assertSame(preset, captions.parseClosedCaptions(info));
  }

  @Test
  public void codecListReadsAllCodecsAndTheirFeatures() {
    MediaFormat format = MediaFormat.createVideoFormat("video/avc", 64, 64);
    format.setFeatureEnabled("adaptive-playback", true);
    MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
        .setMediaFormat(format)
        .setIsEncoder(false)
        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
        .setRequiredFeatures(new String[] {"secure-playback"})
        .build();
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(caps).build());
    // x() counts the platform codecs and h(0) returns the one added; w checks required features, J
    // supported ones for a mime type, so adaptive-playback passes J but not w, while
    // secure-playback passes w.
    MultiModeHandler codecs = new MultiModeHandler(false, true);
    assertEquals(1, codecs.x());
    assertEquals("test.avc.decoder", codecs.h(0).getName());
    assertTrue(codecs.w("secure-playback", caps));
    assertTrue(codecs.J("adaptive-playback", "video/avc", caps));
    assertFalse(codecs.J("tunneled-playback", "video/avc", caps));
    assertFalse(codecs.w("adaptive-playback", caps));
  }

  @Test
  public void accessibilityActionSetsTheSheetState() {
    BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
    // a must report the action handled and set the behaviour's state to 3, the first constructor
    // argument.
    assertTrue(new MultiModeHandler(3, 0, (Object) behavior).a(new View(RuntimeEnvironment.getApplication())));
    assertEquals(3, behavior.state);
  }

  @Test
  public void flowCollectorSendsIndexedValues() throws Exception {
    Channel<Object> channel = ChannelKt.Channel(4, BufferOverflow.SUSPEND, null);
    // The collector pairs its index 7 with each value and sends the pair into the channel;
    // capacity 4 lets the send finish with no receiver waiting, so the two runBlocking calls can
    // run one after the other.
    MultiModeHandler collector = new MultiModeHandler(7, 0, new N5.h_2(channel));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> collector.s("v", c));
    t5.q_2 sent = (t5.q_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> channel.receive(c));
    assertEquals(7, sent.a);
    assertEquals("v", sent.b);
  }
}
