/*
 * Drives DispatchRunnable with integer type codes and checks that each code sends its payload to
 * the matching behaviour of its target: network type, decoder and codec events, surface swaps,
 * playback updates, player messages, fonts, audio release, DRM sessions and work futures. Each
 * test builds a target and a payload, calls run so the dispatch finishes on the test thread, then
 * inspects the target's fields or the callbacks recorded in seen. JUnit creates a new instance for
 * every test, so seen starts empty each time.
 */
package app.chat.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Looper;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatLibraryDispatchTest {
  /**
   * Holds listener callbacks in arrival order, so a test can check both which events fired and in
   * what order.
   */
  private final List<Object> seen = new ArrayList<>();

  /**
   * Runs the runnable directly instead of posting it, so every effect of the dispatch is visible
   * when this returns.
   */
  private static void run(Object target, int type, Object payload) {
    new DispatchRunnable(target, type, payload).run();
  }

  /**
   * Wraps an initial state with the given timeline and position zero, and registers a listener
   * that appends each video size object and each discontinuity as a "reason@position" string such
   * as "4@6000000".
   */
  private I2.D_2 player(I2.O0_2 timeline) {
    I2.D_2 player = new I2.D_2(new I2.s0_2(timeline, new l3.u_2(null, -1), 0, 0));
    player.B.listeners.add(new I2.PlayerListener() {
      @Override public void onVideoSizeChanged(B3.F_2 size) { seen.add(size); }
      @Override public void onPositionDiscontinuity(int reason, long positionUs) { seen.add(reason + "@" + positionUs); }
    });
    return player;
  }

  @Test
  public void networkTypeAndDecoderEventsReachTheirListeners() {
    z3.r_2 meter = new z3.r_2();
    // Type 0 must carry the 5 given to the target over into the meter's networkType.
    run(new A3.F_2(5), 0, meter);
    assertEquals(5, meter.networkType);
    I2.D_2 player = player(null);
    I2.A_2 component = new I2.A_2(player);
    player.G.a.listeners.add(new J2.AnalyticsListener() {
      @Override public void onVideoDecoderReleased(J2.a_2 t, String name) { seen.add("video " + name); }
      @Override public void onVideoCodecError(J2.a_2 t, Exception e) { seen.add(e); }
      @Override public void onAudioDecoderReleased(J2.a_2 t, String name) { seen.add("audio " + name); }
    });
    W0.c_2 video = new W0.c_2(null, component);
    B3.F_2 size = new B3.F_2(640, 480);
    Exception error = new Exception();
    // Types 1, 2 and 3 on one target carry a size, a decoder name and an exception; seen must hold
    // them as size, "video avc", error in that order, and the size must also end up in the
    // player's u0.
    run(video, 1, size);
    run(video, 2, "avc");
    run(video, 3, error);
    // Type 8 uses a different target but must reach the same analytics listeners, arriving last as
    // "audio aac".
    run(new app.support.ComboHandler(null, 0, component), 8, "aac");
    assertSame(size, player.u0);
    assertEquals(List.of(size, "video avc", error, "audio aac"), seen);
  }

  @Test
  public void newSurfaceGoesToEveryPlayerBeforeTheOldIsReleased() {
    C3.l_2 renderer = new C3.l_2();
    I2.D_2 first = player(null), second = player(null);
    renderer.a.addAll(List.of(new I2.A_2(first), new I2.A_2(second)));
    run(renderer, 4, new SurfaceTexture(1) { // nothing to release yet
      // This texture is released only by the next type 4 call, so what it records shows which
      // output the first player held at that moment.
      @Override public void release() { seen.add(first.videoOutput); }
    });
    SurfaceTexture texture = new SurfaceTexture(2);
    run(renderer, 4, texture);
    assertSame(texture, shadowOf(renderer.w).getSurfaceTexture());
    assertSame(renderer.w, second.videoOutput);
    // The single entry equals the new surface w, so the old texture was released once, and only
    // after the first player had switched to w.
    assertEquals(List.of(renderer.w), seen); // released after the players moved on
  }

  @Test
  public void playbackInfoUpdateAppliesOnlyWhenNoOperationIsPending() {
    I2.O0_2 child = new I2.O0_2(new Object[] {"p"}, new long[] {1_000_000});
    I2.C0_2 timeline = new I2.C0_2(new I2.O0_2[] {child}, new Object[] {"p"}, new long[] {1_000_000});
    I2.D_2 player = player(new I2.O0_2(new Object[0], new long[0]));
    I2.s0_2 start = player.w0;
    player.E.add(new I2.C_2("p"));
    player.V = 3;
    I2.G_2 update = new I2.G_2(new I2.s0_2(timeline, new l3.u_2("p", -1), 5_000_000, 5_000_000));
    update.c = 2;
    update.d = true;
    update.e = 4;
    // V drops by the update's c, 3 - 2 = 1, and while V stays above zero the state in w0 must not
    // change.
    run(player, 5, update);
    assertEquals(1, player.V);
    assertSame(start, player.w0); // still pending: nothing applied
    // A second dispatch with c = 1 brings V to 0, so this time the update is applied: w0 becomes
    // update.b, the pending entry in E gets the child timeline, and X is cleared.
    update.c = 1;
    update.d = false;
    run(player, 5, update);
    assertSame(update.b, player.w0);
    assertSame(child, player.E.get(0).b);
    assertFalse(player.X);
    assertEquals(List.of("4@6000000"), seen); // requested position + period offset
    I2.G_2 again = new I2.G_2(update.b);
    again.d = true;
    run(player, 5, again); // same period and position: no discontinuity
    assertEquals(1, seen.size());
  }

  @Test
  public void playerMessageIsDeliveredAndErrorsAreRethrown() {
    // Type 6 hands the message's type and payload to its handler, giving "7:x", and marks the
    // message processed and delivered.
    I2.A0_2 message = new I2.A0_2((type, payload) -> seen.add(type + ":" + payload), 7, "x");
    run(new I2.J_2(), 6, message);
    assertEquals(List.of("7:x"), seen);
    assertTrue(message.isProcessed && message.isDelivered);
    // A handler that throws n_2 must surface as a RuntimeException wrapping it, with the message
    // still marked processed.
    I2.A0_2 failing = new I2.A0_2((type, payload) -> { throw new I2.n_2("bad"); }, 1, null);
    RuntimeException thrown = assertThrows(RuntimeException.class, () -> run(new I2.J_2(), 6, failing));
    assertTrue(thrown.getCause() instanceof I2.n_2 && failing.isProcessed);
  }

  @Test
  public void fontIsHandedOnAndLastAudioReleaseShutsTheExecutor() {
    K.b_2 callback = new K.b_2();
    // Type 7 stores the typeface in the callback's field a.
    run(callback, 7, Typeface.MONOSPACE);
    assertSame(Typeface.MONOSPACE, callback.a);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // Seeds the static h0 and i0; each type 9 dispatch lowers i0, so starting from 2 the executor
    // must survive the first release and be shut down and cleared on the second.
    K2.P_2.h0 = executor;
    K2.P_2.i0 = 2;
    A3.c_2 released = new A3.c_2();
    // After the first release the payload's a flag is true while h0 still holds the same executor.
    run(new AudioTrack(3, 44100, 4, 2, 4096, 1), 9, released);
    assertTrue(released.a);
    assertSame(executor, K2.P_2.h0);
    run(new AudioTrack(3, 44100, 4, 2, 4096, 1), 9, new A3.c_2());
    assertEquals(0, K2.P_2.i0);
    assertNull(K2.P_2.h0);
    assertTrue(executor.isShutdown());
  }

  @Test
  public void drmSessionIsAcquiredOnlyWhileTheManagerIsLive() {
    N2.g_2 manager = new N2.g_2();
    // A looper is set first; the idle dispatch runs before D is set to 1 and must leave idle.b
    // null.
    manager.H = Looper.getMainLooper();
    I2.M_2 format = new I2.M_2();
    format.drmInitData = "widevine";
    N2.f_2 idle = new N2.f_2(manager, null);
    run(idle, 10, format);
    manager.D = 1;
    N2.f_2 live = new N2.f_2(manager, null);
    // With D = 1 a session is built from the format's drmInitData, and this target becomes the
    // only entry in B.
    run(live, 10, format);
    assertNull(idle.b);
    assertEquals("widevine", ((N2.g_2.Session) live.b).drmInitData);
    assertEquals(Set.of(live), manager.B);
  }

  @Test
  public void innerWorkIsCancelledOnlyWithTheWrapperAndTimeoutStopsWork() {
    Y0.k inner = new Y0.k();
    // Type 11 cancels the inner future only when the wrapper's own E future is already cancelled;
    // a live wrapper leaves it running.
    run(new O0.t_2(), 11, inner);
    assertFalse(inner.isCancelled());
    O0.t_2 cancelled = new O0.t_2();
    cancelled.E.cancel(true);
    run(cancelled, 11, inner);
    assertTrue(inner.isCancelled());

    O0.g_2 processor = new O0.g_2();
    O0.l_2 token = new O0.l_2("work-1");
    // The WorkExecutor runs tasks inline, so the processor map holds 3 for the token as soon as
    // the type 12 dispatch returns.
    run(new P0.d_2(new app.support.ComboHandler(processor, new app.support.WorkExecutor(Runnable::run))), 12, token);
    assertEquals(Integer.valueOf(3), processor.a.get(token));
  }

  @Test
  public void listenersGetTheTrackedStateAndForegroundInfoFollowsTheWorker() throws Exception {
    U0.f_2 tracker = new U0.f_2();
    tracker.e = Boolean.TRUE;
    // Type 17 passes the tracker's e value to every listener in the list, so both method
    // references append true.
    run(List.<T0.c_2>of(seen::add, seen::add), 17, tracker);
    assertEquals(List.of(true, true), seen);

    X0.s_2 runnable = new X0.s_2(new androidx.work.ListenableWorker());
    Y0.k info = new Y0.k();
    // While the worker's a future is live, type 18 fails the info future with an
    // IllegalStateException; once a is cancelled, the next info future is cancelled instead.
    run(runnable, 18, info);
    ExecutionException failed = assertThrows(ExecutionException.class, info::get);
    assertTrue(failed.getCause() instanceof IllegalStateException);
    runnable.a.cancel(true);
    Y0.k skipped = new Y0.k();
    run(runnable, 18, skipped);
    assertTrue(skipped.isCancelled());
  }

  @Test
  public void trackingWorkerRetriesWhenConstraintsWentUnmetElseFollowsTheDelegate() throws Exception {
    ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
    unmet.areConstraintsUnmet = true;
    Y0.k inner = new Y0.k();
    // With constraints reported unmet, type 19 completes the worker's future with an N0.m_2 result
    // without waiting for inner.
    run(unmet, 19, inner);
    assertTrue(unmet.future.get() instanceof N0.m_2);

    ConstraintTrackingWorker met = new ConstraintTrackingWorker();
    // Otherwise the worker's future mirrors inner: it stays pending until inner.j sets "success",
    // then yields that same value.
    run(met, 19, inner);
    assertFalse(met.future.isDone());
    inner.j("success");
    assertEquals("success", met.future.get());
  }
}
