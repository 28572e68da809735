/*
 * Robolectric tests for MarkReadTask, for MultiHelper through each of its constructors, and for
 * the PlatformCompat wrappers around notification channels, audio focus, jobs, configuration,
 * canvas clipping and WebView settings. Each test builds its own platform objects from the one
 * application context and checks the state they are left in. The only state the tests share is
 * account 1 from ApplicationContext.accounts and the static MultiHelper.instance, which the
 * sound-pool test clears before use.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A3.H_2;
import I2.M_2;
import T.z0_2;

import android.app.*;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.RectF;
import android.media.*;
import android.util.SparseArray;
import android.view.*;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.thoughtcrime.securesms.ApplicationContext;
import org.xmlpull.v1.XmlPullParser;

/** MarkReadTask, MultiHelper's jobs and PlatformCompat. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
  /**
   * Robolectric's application; every system service the tests read comes from it in shadowed form.
   */
  private final Context ctx = RuntimeEnvironment.getApplication();

  @Test
  public void markReadClearsNotificationsAndMarksOnlyWithMarkSeen() {
    DcContext dc = ApplicationContext.accounts.getAccount(1);
    DcMsg first = new DcMsg(dc, 10);
    DcMsg second = new DcMsg(dc, 10);
    dc.addDeviceMsg(null, first);
    dc.addDeviceMsg(null, second);
    // The chat id of the first message serves as both the notification id and the chat the task
    // works on, so the task can find and cancel that notification.
    int chat = first.chatId;
    NotificationManager nm = ctx.getSystemService(NotificationManager.class);
    Notification n = new Notification.Builder(ctx, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
    nm.notify("1", chat, n);
    // Passing false still cancels the posted notification but leaves the targeted message in the
    // fresh state.
    new MarkReadTask(ctx, 1, chat, false, first.id).run();
    assertEquals(0, shadowOf(nm).size());
    assertEquals(DcMsg.DC_STATE_IN_FRESH, first.state);
    // The notification is posted again because the first run removed it, and the second run must
    // have something to cancel.
    nm.notify("1", chat, n);
    // Passing true marks the targeted message seen and also moves the other message in the chat
    // from fresh to noticed.
    new MarkReadTask(ctx, 1, chat, true, second.id).run();
    assertEquals(0, shadowOf(nm).size());
    assertEquals(DcMsg.DC_STATE_IN_SEEN, second.state);
    assertEquals(DcMsg.DC_STATE_IN_NOTICED, first.state); // no fresh message left in the chat
  }

  /**
   * Builds a buffer of 20 + 4 * n bytes: the first 12 bytes stay zero, offset 12 holds size,
   * offset 16 the number of extra ints, and the extras follow in ByteBuffer's default big-endian
   * order. For sampleSizes(mime, 0, 11, 12) that gives 28 bytes with 0, 2, 11, 12 from offset 12.
   */
  private static MultiHelper sampleSizes(String mime, int size, int... more) {
    ByteBuffer b = ByteBuffer.allocate(20 + 4 * more.length).position(12).putInt(size).putInt(more.length);
    for (int m : more) b.putInt(m);
    M_2 format = new M_2();
    format.A_3 = mime;
    format.P = AudioFormat.ENCODING_PCM_16BIT;
    format.N = 2;
    // The format sets 16-bit PCM with two channels on every call, and the raw-audio assertions
    // depend on it.
    return new MultiHelper(new W2.b_2(0, new H_2(b.array())), format);
  }

  @Test
  public void sampleSizeReaderAndHolder() {
    MultiHelper fixed = sampleSizes("video/avc", 7);
    assertEquals(7, fixed.a());
    assertEquals(7, fixed.c());
    // A size of 0 with two listed entries is the varying case; the two c() calls must stay in this
    // order, since the assertions expect 11 and then 12.
    MultiHelper varying = sampleSizes("video/avc", 0, 11, 12);
    assertEquals(-1, varying.a());
    assertEquals(2, varying.b());
    assertEquals(11, varying.c());
    assertEquals(12, varying.c());
    // A raw-audio size that is not a multiple of the 4-byte stereo frame becomes the frame size.
    assertEquals(4, sampleSizes("audio/raw", 6).a());
    // The log count is checked right after the misaligned size 6, which must have written exactly
    // one entry under the AtomParsers tag.
    assertEquals(1, ShadowLog.getLogsForTag("AtomParsers").size());
    assertEquals(8, sampleSizes("audio/raw", 8).a());
    MultiHelper holder = new MultiHelper(3, 4, new SparseArray<>());
    assertEquals(3, holder.a());
    assertEquals(4, holder.b());
  }

  @Test
  public void insetsAddTopToHeightAndPadding() {
    View view = new View(ctx);
    view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
    z0_2 insets = new z0_2(new WindowInsets.Builder()
      .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
    // The second constructor argument plus the top inset gives the height, 100 + 24 = 124, and the
    // third plus the inset gives the padding, 5 + 24 = 29; the insets object itself is returned.
    assertSame(insets, new MultiHelper(view, 100, 5).h(view, insets));
    assertEquals(124, view.getLayoutParams().height);
    assertEquals(29, view.getPaddingTop());
    // With -1 the height stays at the 124 from before, and the padding becomes 1 + 24 = 25,
    // replacing the earlier 29 instead of adding to it.
    new MultiHelper(view, -1, 1).h(view, insets);
    assertEquals(124, view.getLayoutParams().height);
    assertEquals(25, view.getPaddingTop());
  }

  @Test
  public void sharedSoundPoolLoadsBothSounds() {
    // Clears the static singleton, so getInstance builds a fresh one whatever earlier tests left
    // behind.
    MultiHelper.instance = null;
    MultiHelper sounds = MultiHelper.getInstance(ctx);
    assertSame(sounds, MultiHelper.getInstance(ctx));
    assertTrue(sounds.target instanceof SoundPool);
    // The two stored results must be nonzero and must differ from each other.
    assertNotEquals(0, sounds.a());
    assertNotEquals(sounds.a(), sounds.b());
  }

  @Test
  public void readsConstraintStateFromXml() throws Exception {
    String pkg = ctx.getPackageName();
    XmlResourceParser parser = ctx.getResources().getXml(ctx.getResources().getIdentifier("platform_state", "xml", pkg));
    // Skips the document start, so the parser sits on the root element when the constructor reads
    // it.
    while (parser.next() != XmlPullParser.START_TAG) { }
    MultiHelper state = new MultiHelper(ctx, parser);
    assertEquals(ctx.getResources().getIdentifier("platform_state_start", "id", pkg), state.a());
    assertEquals(ctx.getResources().getIdentifier("platform_state", "layout", pkg), state.b());
    assertEquals(new ArrayList<>(), state.target);
  }

  @Test
  public void audioFocus() {
    AudioFocusRequest.Builder b = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
      .setAcceptsDelayedFocusGain(true).setWillPauseWhenDucked(true);
    // Both helpers hand back the builder they got, and the built request shows that they reset the
    // two flags that were set to true above.
    assertSame(b, PlatformCompat.invokeFirstMethod(b));
    assertSame(b, PlatformCompat.invokeSecondMethod(b));
    AudioFocusRequest request = b.build();
    assertFalse(request.acceptsDelayedFocusGain());
    assertFalse(request.willPauseWhenDucked());
    AudioManager am = ctx.getSystemService(AudioManager.class);
    PlatformCompat.requestFocus(am, request);
    // The shadow records the last focus request, which shows that requestFocus passes this exact
    // request object on.
    assertSame(request, shadowOf(am).getLastAudioFocusRequest().audioFocusRequest);
  }

  @Test
  public void notificationChannels() {
    // A channel built with only an id and a name comes out at high importance.
    NotificationChannel ch = PlatformCompat.buildChannel("id", "Name");
    assertEquals("Name", ch.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, ch.getImportance());
    PlatformCompat.enableLights(ch);
    assertTrue(ch.shouldShowLights());
    PlatformCompat.disableLights(ch);
    assertFalse(ch.shouldShowLights());
    PlatformCompat.clearSound(ch);
    assertNull(ch.getSound());
    assertNull(ch.getAudioAttributes());
    // The generic channel has the fixed id ch_generic and minimum importance, and the description
    // setter fills in the text that the prefix check expects.
    NotificationChannel generic = PlatformCompat.createGenericChannel();
    PlatformCompat.setBackgroundServiceDescription(generic);
    assertEquals("ch_generic", generic.getId());
    assertEquals(NotificationManager.IMPORTANCE_MIN, generic.getImportance());
    assertTrue(generic.getDescription().startsWith("Ensure app will not be killed"));
  }

  @Test
  public void jobColourClipAndSafeBrowsing() {
    JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(ctx, "x"));
    PlatformCompat.setRequiresStorageNotLow(job, true);
    PlatformCompat.setRequiresBatteryNotLow(job, true);
    JobInfo info = job.build();
    assertTrue(info.isRequireStorageNotLow() && info.isRequireBatteryNotLow());
    Configuration config = new Configuration();
    PlatformCompat.setColorMode(config, Configuration.COLOR_MODE_HDR_YES);
    assertEquals(Configuration.COLOR_MODE_HDR_YES, config.colorMode);
    RectF[] clipped = new RectF[1];
    RectF rect = new RectF(0, 0, 10, 5);
    // An anonymous Canvas keeps the argument it receives, so the test can check that clipOutRect
    // forwards the same RectF instance.
    PlatformCompat.clipOutRect(new Canvas() {
      @Override
      public boolean clipOutRect(RectF r) {
        clipped[0] = r;
        return true;
      }
    }, rect);
    assertSame(rect, clipped[0]);
    WebSettings settings = new WebView(ctx).getSettings();
    // Safe browsing is read back from the settings of a Robolectric WebView.
    PlatformCompat.disableSafeBrowsing(settings);
    assertFalse(settings.getSafeBrowsingEnabled());
  }
}
