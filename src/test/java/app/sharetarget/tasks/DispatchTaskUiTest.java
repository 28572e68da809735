/*
 * Tests the DispatchTask cases that touch the UI or the platform: AAC audio recording, a
 * permission dialog, removing a lifecycle callback, delivering a typeface, activity recreation
 * through a reflected stop method, a GIF size probe that wakes a parked thread, and a swipe that
 * waits for animations. Each case is chosen by the constructor's arguments and checked through
 * Robolectric shadows, the captured log or fields the task fills in.
 */
package app.sharetarget.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import audio.AudioRecorder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskUiTest {
  /**
   * Target for the reflected stop call. It records each reason and throws when given no token, so
   * the null-token run goes down the failure path.
   */
  public static final class Stopper {
    final ArrayList<Object> calls = new ArrayList<>();

    public void stop(Object token, boolean finishing, String reason) {
      if (token == null) throw new IllegalStateException("no token");
      calls.add(reason);
    }
  }

  @Test
  public void recordingIsEncodedUntilStopped() throws Exception {
    // Registers an AAC encoder that copies each input buffer straight to its output, with 1 << 16
    // = 65536 as both buffer sizes, so the recorder can run without a real codec.
    ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
        new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File file = new File(activity.getCacheDir(), "voice.aac");
    AudioRecorder recorder = new AudioRecorder();
    recorder.start(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY));
    // Gives the recording thread time to encode some data before stop is called.
    Thread.sleep(50);
    recorder.stop();
    byte[] written = Files.readAllBytes(file.toPath());
    // The file must hold more than 7 bytes and begin with the two fixed bytes 0xFF and 0xF1.
    assertTrue(written.length > 7);
    assertEquals((byte) 0xFF, written[0]);
    assertEquals((byte) 0xF1, written[1]);
  }

  @Test
  public void dialogLifecycleAndCallbackCases() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The (activity, message) constructor shows a dialog titled "Permission required", and its
    // positive button opens the app details settings screen.
    new DispatchTask(activity, "Allow the camera").run();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Allow the camera", shadowOf(dialog).getMessage().toString());
    assertEquals("Permission required", shadowOf(dialog).getTitle().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

    H.h_2 check = new H.h_2();
    // Case 6 hands "token" to check.a. Case 7 unregisters check, and this is verified by reading
    // the Application's private callback list through reflection.
    new DispatchTask("token", 6, check).run();
    assertEquals("token", check.a);
    activity.getApplication().registerActivityLifecycleCallbacks(check);
    new DispatchTask(check, 7, activity.getApplication()).run();
    assertFalse(((java.util.List) ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks")).contains(check));

    K.b_2 font = new K.b_2();
    B1.e_2 request = new B1.e_2(font);
    // Case 14 delivers the typeface to font. With request.b cleared, the second run must complete
    // without throwing.
    new DispatchTask(Typeface.MONOSPACE, 14, request).run();
    assertSame(Typeface.MONOSPACE, font.a);
    request.b = null;
    new DispatchTask(Typeface.SERIF, 14, request).run();
    ArrayList<Object> seen = new ArrayList<>();
    new DispatchTask("value", 15, (S.a_2) seen::add).run();
    assertEquals("value", seen.get(0));

    Method saved = H.i_2.d;
    // Points H.i_2.d at Stopper.stop and restores the old method afterwards. Case 8 with a token
    // records "AppCompat recreation", and with a null token the failure is logged under
    // "ActivityRecreator".
    H.i_2.d = Stopper.class.getMethod("stop", Object.class, boolean.class, String.class);
    Stopper stopper = new Stopper();
    new DispatchTask(stopper, "token", 8, false).run();
    new DispatchTask(stopper, null, 8, false).run();
    H.i_2.d = saved;
    assertEquals("AppCompat recreation", stopper.calls.get(0));
    assertTrue(ShadowLog.getLogsForTag("ActivityRecreator").get(0).msg.contains("performStopActivity"));
  }

  @Test
  public void boundsProbeAlwaysUnparksTheWaitingThread() {
    B2.f_2 gif = new B2.f_2(ByteBuffer.wrap(new byte[] {'G', 'I', 'F', '8', '9', 'a', 3, 0, 2, 0}));
    // Case 5 reads the width and height from the buffer and then unparks this thread. Because the
    // unpark comes before the park, the 5 s park returns at once, which the 2 s bound checks.
    new DispatchTask(gif, 5, Thread.currentThread()).run();
    long start = System.nanoTime();
    LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(5));
    assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(2));
    assertArrayEquals(new int[] {3, 2}, (int[]) gif.n);

    // A truncated header must still unpark the thread and leave the sentinel B2.f_2.s in n. The 4
    // s bound is measured from the same start, so it covers both parks.
    B2.f_2 broken = new B2.f_2(ByteBuffer.wrap(new byte[] {'G', 'I', 'F'}));
    new DispatchTask(broken, 5, Thread.currentThread()).run();
    LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(5));
    assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(4));
    assertSame(B2.f_2.s, broken.n);
  }

  @Test
  public void swipeWaitsForRunningAnimations() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    activity.setContentView(list);
    shadowOf(Looper.getMainLooper()).idle();
    w0.r_2 helper = new w0.r_2(new Object());
    helper.r = list;
    w0.b0_2 row = new w0.b0_2(new View(activity));
    row.c = 0;
    w0.o_2 swipe = new w0.o_2(row);
    helper.p.add(swipe);
    // The first posted run reposts itself while swipe.l is false, so the looper is not idle. Once
    // swipe.l is set, one more run stops reposting.
    new DispatchTask(helper, swipe, 0).run();
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    swipe.l = true;
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
  }
}
