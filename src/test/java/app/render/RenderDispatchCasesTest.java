/*
 * Robolectric tests for DispatchRunnable, which takes an int tag and a target object and runs the
 * tag's action on that target. Each test builds a target, passes it to run with a tag, drains the
 * main looper when the action posts its work, and then checks the target or the shadowed platform.
 * The tags cover screen and dialog actions, a search debouncer, a fetch service, player and DRM
 * cleanup, work and lifecycle timing, queued callbacks, layout settling and emoji font loading.
 * Several tags are run twice to show that they act only once or that they count down.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.search.SearchDebouncer;

import com.b44t.messenger.rpc.Rpc;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.timepicker.RadialViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.thoughtcrime.securesms.ApplicationContext;
import org.thoughtcrime.securesms.preferences.ChatBackgroundActivity;
import org.thoughtcrime.securesms.service.FetchForegroundService;

@RunWith(RobolectricTestRunner.class)
public class RenderDispatchCasesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Builds and runs a DispatchRunnable on the test thread; whether the work finishes inline or
     * is posted depends on the tag's action.
     */
    private static void run(int tag, Object target) {
        new DispatchRunnable(tag, target).run();
    }

    /**
     * Runs every task due on the paused main looper; it is needed after any tag whose action posts
     * instead of running inline.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts onCreateOptionsMenu calls, so the test can show that tag 22 rebuilds the menu.
     */
    public static class Menus extends app.compat.MenuActivity {
        int built;
        /**
         * The pre-increment keeps built positive, so the method always returns true.
         */
        @Override public boolean onCreateOptionsMenu(Menu menu) { return ++built > 0; }
    }

    @Test
    public void screenCases() throws Exception {
        ChatBackgroundActivity background = Robolectric.buildActivity(ChatBackgroundActivity.class).setup().get();
        // A real 4x4 PNG is written to the cache dir, so tag 3 has an image it can decode.
        var image = new File(context.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        background.imagePath = image.getPath();
        run(3, new app.settings.BackgroundPreviewTask(background));
        assertNotNull(background.preview.getDrawable());
        // A missing path clears the preview instead of leaving the earlier drawable.
        background.imagePath = image.getPath() + "-missing";
        run(3, new app.settings.BackgroundPreviewTask(background));
        assertNull(background.preview.getDrawable());

        // Tag 9 shows the soft keyboard for the view.
        run(9, new View(background));
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        var pager = new ViewPager(context);
        pager.setCurrentItem(2);
        // After tag 8 the pager reports item 0.
        run(8, pager);
        assertEquals(0, pager.getCurrentItem());

        Menus menus = Robolectric.buildActivity(Menus.class).setup().get();
        // setup() has already built the menu once, so the count is read here; the rebuild from tag
        // 22 only shows up after idle().
        int built = menus.built;
        run(22, menus);
        idle();
        assertEquals(built + 1, menus.built);
        // Tag 24 starts the wrapped intent from the activity.
        run(24, new app.compat.ActivityHelper(menus, new Intent("view")));
        assertEquals("view", shadowOf(menus).getNextStartedActivity().getAction());
    }

    @Test
    public void accountDialogOffersSwitchingAndTheNeutralButtonOnlyForSeveralAccounts() {
        var fragment = new app.settings.AccountFragment();
        // The host is set directly, so tag 4 can build its dialog without a fragment transaction.
        fragment.host = Robolectric.buildActivity(l0.t_2.class).setup().get();
        ApplicationContext.accounts.getSelectedAccount().config.put("configured_addr", "me@example.org");
        run(4, fragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New account instead of me@example.org", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // With a single account, the neutral switch button is hidden.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        int first = ApplicationContext.accounts.selectedId;
        // The positive button creates a second account and selects it once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, ApplicationContext.accounts.getAll().length);
        assertNotEquals(first, ApplicationContext.accounts.selectedId);

        run(4, fragment);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With two accounts, the neutral button shows the account count and switches back to the
        // first account.
        assertEquals("Switch between 2 accounts", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(first, ApplicationContext.accounts.selectedId);
    }

    @Test
    public void debouncedSearchRerunsOnceForAQueryTypedWhileSearching() throws Exception {
        // Waits for two deliveries: the first result and the rerun.
        var done = new CountDownLatch(2);
        var core = ApplicationContext.accounts.getSelectedAccount();
        int alice = core.createChatByContactId(core.createContact("Alice", "a@x"));
        int bob = core.createChatByContactId(core.createContact("Bob", "b@x"));
        List<Object> results = new ArrayList<>();
        SearchDebouncer[] debouncer = new SearchDebouncer[1];
        debouncer[0] = new SearchDebouncer(context, result -> {
            // Issues a second query from inside the first result callback, while a search may
            // still be running; the debouncer must then run once more for "bob".
            if (results.add(result) && results.size() == 1) debouncer[0].onQuery("bob");
            done.countDown();
        });
        debouncer[0].onQuery("Al");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Polls for up to 50 × 20 ms = 1 s until the worker clears running after its last
        // delivery.
        for (int i = 0; i < 50 && debouncer[0].running; i++) Thread.sleep(20);
        assertFalse(debouncer[0].running);
        assertEquals(2, results.size());
        assertArrayEquals(new int[] {alice}, ((com.b44t.messenger.DcChatlist) results.get(0)).chatIds);
        assertArrayEquals(new int[] {bob}, ((com.b44t.messenger.DcChatlist) results.get(1)).chatIds);
        assertTrue(ShadowLog.getLogsForTag("i").get(0).msg.contains("debounced search"));
    }

    @Test
    public void backgroundFetchStopsTheServiceWhenTheFetchFails() {
        FetchForegroundService service = Robolectric.buildService(FetchForegroundService.class).create().get();
        // With a configured account, tag 12 leaves the service running; once the account is
        // unconfigured the fetch fails and tag 12 stops the service.
        ApplicationContext.accounts.getSelectedAccount().configured = true;
        run(12, service);
        assertNull(shadowOf(context).getNextStoppedService());
        ApplicationContext.accounts.getSelectedAccount().configured = false;
        run(12, service);
        assertEquals(FetchForegroundService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void playerCases() {
        var view = new C3.l_2();
        var player = new I2.D_2(null);
        view.a.add(new I2.A_2(player));
        // A texture and a surface are set up so tag 0 has something to release; afterwards the
        // player's video output and both view fields are null.
        view.v = new SurfaceTexture(0);
        view.w = new Surface(view.v);
        player.v0(view.w);
        run(0, view);
        assertNull(player.videoOutput);
        assertNull(view.v);
        assertNull(view.w);

        var analytics = new J2.e_2();
        List<J2.a_2> released = new ArrayList<>();
        analytics.a.listeners.add(new J2.AnalyticsListener() {
            @Override public void onPlayerReleased(J2.a_2 time) { released.add(time); }
        });
        // Tag 1 alone is not checked; the listener count is read only after the Q call, and
        // exactly one release must reach it.
        run(1, analytics);
        analytics.Q(analytics.P(), 1028, new app.analytics.EventCallback(analytics.P()));
        assertEquals(1, released.size());

        var drm = new N2.g_2();
        var format = new I2.M_2();
        format.drmInitData = "widevine";
        var reference = new N2.f_2(drm, "dispatcher");
        // A session is acquired on the main looper and its reference is registered in B. Running
        // tag 6 twice releases the session only once and empties B, so the repeated run does
        // nothing.
        reference.b = drm.b(Looper.getMainLooper(), null, format, false);
        drm.B.add(reference);
        run(6, reference);
        run(6, reference);
        assertEquals(1, ((N2.g_2.Session) reference.b).releaseCount);
        assertTrue(drm.B.isEmpty());
    }

    @Test
    public void workAndLifecycleCases() throws Exception {
        var worker = new androidx.work.CoroutineWorker(new androidx.work.WorkerParameters(UUID.randomUUID(), Runnable::run)) {};
        // Cancelling the worker's future also cancels its job.
        worker.future.cancel(true);
        assertTrue(worker.job.isCancelled());

        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        // Tag 13 runs the task on another thread; get waits up to 5 s for it to finish.
        run(13, task);
        assertNotSame(Thread.currentThread(), task.get(5, TimeUnit.SECONDS));

        // Tag 16 counts down from 2 and finishes on the second run; starting at 0 records an
        // IllegalStateException in error instead of throwing.
        var countdown = new app.tasks.CountdownTask(2);
        run(16, countdown);
        assertFalse(countdown.done);
        run(16, countdown);
        assertTrue(countdown.done);
        assertNull(countdown.error);
        var below = new app.tasks.CountdownTask(0);
        run(16, below);
        assertTrue(below.error instanceof IllegalStateException);

        var process = new ProcessLifecycleOwner();
        process.activityStarted();
        process.activityResumed();
        process.activityPaused();
        process.activityStopped();
        // ProcessLifecycleOwner holds the stop back for 700 ms after the last activity pauses: at
        // 699 ms the state is still RESUMED, and one more millisecond moves it to CREATED and
        // sends the stop.
        ShadowLooper.idleMainLooper(699, TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopSent);
    }

    @Test
    public void queuedCallbacksRunOnce() {
        List<Object> ran = new ArrayList<>();
        var controller = new app.control.Controller();
        controller.queue.add(() -> ran.add(19));
        // Every queued callback must run exactly once, and the expected list follows the order in
        // which the tags run.
        run(19, new callbacks.ControllerHolder(0, controller));
        var rpc = new Rpc(ApplicationContext.accounts);
        rpc.responses.add(() -> ran.add(20));
        run(20, rpc);
        var pending = new app.compat.PendingRunnable(() -> ran.add(23));
        run(23, pending);
        // Running tag 23 a second time adds nothing, because the first run cleared the runnable.
        run(23, pending);
        assertNull(pending.runnable);
        var refresh = new app.refresh.RefreshHelper(() -> ran.add(25));
        refresh.scheduled = true;
        // Tag 25 clears the scheduled flag and runs the refresh.
        run(25, new app.refresh.RefreshTrigger(refresh));
        assertFalse(refresh.scheduled);
        var events = new View.AccessibilityDelegate() {
            @Override public void sendAccessibilityEvent(View host, int type) { ran.add(type); }
        };
        View icon = new ImageView(context), emoji = new EmojiView(context);
        icon.setAccessibilityDelegate(events);
        emoji.setAccessibilityDelegate(events);
        // Tags 26 and 27 each send accessibility event type 128, from the icon and from the emoji
        // view.
        run(26, icon);
        run(27, emoji);
        // Tag 7 passes null to the callback, which is the last expected entry.
        run(7, (app.media.ResultCallback) ran::add);
        assertEquals(Arrays.asList(19, 20, 23, 25, 128, 128, null), ran);
        var state = new app.state.StateHolder();
        // Tag 99 with a StateHolder sets its state flag.
        run(99, state);
        assertTrue(state.state);
    }

    @Test
    public void layoutCases() {
        var behavior = new com.google.android.material.sidesheet.SideSheetBehavior();
        behavior.view = new View(context);
        behavior.state = 2;
        var tracker = new app.sheet.SettleTracker(behavior);
        // Settling toward state 3 posts the tracker; tag 18 then runs it, which clears posted and
        // applies the target state.
        tracker.continueSettling(3);
        assertTrue(tracker.posted);
        run(18, tracker);
        assertFalse(tracker.posted);
        assertEquals(3, behavior.state);

        var carousel = new CarouselLayoutManager();
        // Tag 2 requests a layout from the carousel.
        run(2, carousel);
        assertTrue(carousel.layoutRequested);
        var dial = new RadialViewGroup(context);
        // With radius 10 and two children, tag 21 moves the second child to a translationY of 10.
        dial.radius = 10;
        dial.addView(new View(context));
        dial.addView(new View(context));
        run(21, dial);
        assertEquals(10f, dial.getChildAt(1).getTranslationY(), 1e-4f);
    }

    @Test
    public void emojiFontLoadsOrReportsTheFailure() throws Exception {
        var font = new File(context.getCacheDir(), "emoji.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[64]);
        }
        Object[] outcome = new Object[1];
        var callback = new app.work.LoaderCallback() {
            @Override public void onLoaded(app.support.ResourceRepo repo) { outcome[0] = repo; }
            @Override public void onFailed(Throwable error) { outcome[0] = error; }
        };
        // fetchFont reads the result code from this array. With code 1, tag 28 reports a failure
        // that includes the code and drops the callback; with code 0 it loads the file.
        int[] code = {1};
        var loader = new app.emoji.FontMetadataLoader(context, new app.emojifont.FontProviderHelper("fonts", "emoji") {
            @Override public app.fontinfo.FontInfo fetchFont(Context c) { return new app.fontinfo.FontInfo(code[0], android.net.Uri.fromFile(font)); }
        });
        loader.callback = callback;
        run(28, loader);
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) outcome[0]).getMessage());
        assertNull(loader.callback);
        code[0] = 0;
        // The callback is set again because the failed run cleared it.
        loader.callback = callback;
        run(28, loader);
        assertNotNull(((app.support.ResourceRepo) outcome[0]).typeface);
        // The metadata buffer has the 64-byte size of the written file.
        assertEquals(64, ((app.support.ResourceRepo) outcome[0]).metadata.capacity());
    }
}
