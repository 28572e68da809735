package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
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
    private final Context context = RuntimeEnvironment.getApplication();

    private static void run(int tag, Object target) {
        new DispatchRunnable(tag, target).run();
    }

    @Test
    public void screenCases() throws Exception {
        ChatBackgroundActivity background = Robolectric.buildActivity(ChatBackgroundActivity.class).setup().get();
        File image = new File(context.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        background.imagePath = image.getPath();
        run(3, new app.settings.BackgroundPreviewTask(background));
        assertNotNull(background.preview.getDrawable());
        background.imagePath = new File(context.getCacheDir(), "missing").getPath();
        run(3, new app.settings.BackgroundPreviewTask(background));
        assertNull(background.preview.getDrawable());

        View field = new View(background);
        run(9, field);
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void accountDialogOffersSwitchingAndTheNeutralButtonOnlyForSeveralAccounts() {
        app.settings.AccountFragment fragment = new app.settings.AccountFragment();
        fragment.host = Robolectric.buildActivity(l0.t_2.class).setup().get();
        ApplicationContext.accounts.getSelectedAccount().config.put("configured_addr", "me@example.org");
        run(4, fragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New account instead of me@example.org", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        int first = ApplicationContext.accounts.selectedId;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ApplicationContext.accounts.getAll().length);
        assertTrue(first != ApplicationContext.accounts.selectedId);

        run(4, fragment);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Switch between 2 accounts", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ApplicationContext.accounts.selectedId);
    }

    @Test
    public void debouncedSearchRerunsOnceForAQueryTypedWhileSearching() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        List<Object> results = new ArrayList<>();
        app.search.SearchDebouncer[] debouncer = new app.search.SearchDebouncer[1];
        debouncer[0] = new app.search.SearchDebouncer(context, result -> {
            if (results.add(result) && results.size() == 1) debouncer[0].onQuery("ab");
            done.countDown();
        });
        debouncer[0].onQuery("a");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && debouncer[0].running; i++) Thread.sleep(20);
        assertFalse(debouncer[0].running);
        assertEquals(2, results.size());
        assertTrue(ShadowLog.getLogsForTag("i").get(0).msg.contains("debounced search"));
    }

    @Test
    public void backgroundFetchStopsTheServiceWhenTheFetchFails() {
        FetchForegroundService service = Robolectric.buildService(FetchForegroundService.class).create().get();
        ApplicationContext.accounts.getSelectedAccount().configured = true;
        run(12, service);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        ApplicationContext.accounts.getSelectedAccount().configured = false;
        run(12, service);
        assertEquals(FetchForegroundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void playerCases() {
        C3.l_2 view = new C3.l_2();
        I2.D_2 player = new I2.D_2(null);
        view.a.add(new I2.A_2(player));
        view.v = new SurfaceTexture(0);
        view.w = new Surface(view.v);
        player.v0(view.w);
        run(0, view);
        assertNull(player.videoOutput);
        assertNull(view.v);
        assertNull(view.w);

        J2.e_2 analytics = new J2.e_2();
        List<J2.a_2> released = new ArrayList<>();
        analytics.a.listeners.add(new J2.AnalyticsListener() {
            @Override public void onPlayerReleased(J2.a_2 time) { released.add(time); }
        });
        run(1, analytics);
        analytics.Q(analytics.P(), 1028, new app.analytics.EventCallback(analytics.P()));
        assertEquals(1, released.size());

        N2.g_2 drm = new N2.g_2();
        I2.M_2 format = new I2.M_2();
        format.drmInitData = "widevine";
        N2.f_2 reference = new N2.f_2(drm, "dispatcher");
        reference.b = drm.b(Looper.getMainLooper(), null, format, false);
        drm.B.add(reference);
        run(6, reference);
        run(6, reference);
        assertEquals(1, ((N2.g_2.Session) reference.b).releaseCount);
        assertTrue(drm.B.isEmpty());

    }

    @Test
    public void workAndLifecycleCases() {
        androidx.work.CoroutineWorker worker = new androidx.work.CoroutineWorker(new androidx.work.WorkerParameters(UUID.randomUUID(), Runnable::run)) {};
        worker.future.cancel(true);
        assertTrue(worker.job.isCancelled());

        app.tasks.CountdownTask countdown = new app.tasks.CountdownTask(2);
        run(16, countdown);
        assertFalse(countdown.done);
        run(16, countdown);
        assertTrue(countdown.done);
        assertNull(countdown.error);
        app.tasks.CountdownTask below = new app.tasks.CountdownTask(0);
        run(16, below);
        assertTrue(below.error instanceof IllegalStateException);

        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        process.activityStarted();
        process.activityResumed();
        process.activityPaused();
        process.activityStopped();
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        ShadowLooper.idleMainLooper(699, TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopSent);
    }

    @Test
    public void sideSheetSettles() {
        com.google.android.material.sidesheet.SideSheetBehavior behavior = new com.google.android.material.sidesheet.SideSheetBehavior();
        behavior.view = new View(context);
        behavior.state = 2;
        app.sheet.SettleTracker tracker = new app.sheet.SettleTracker(behavior);
        tracker.continueSettling(3);
        assertTrue(tracker.posted);
        run(18, tracker);
        assertFalse(tracker.posted);
        assertEquals(3, behavior.state);
    }

    @Test
    public void emojiFontLoadsOrReportsTheFailure() throws Exception {
        File font = new File(context.getCacheDir(), "emoji.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[64]);
        }
        Object[] outcome = new Object[1];
        app.work.LoaderCallback callback = new app.work.LoaderCallback() {
            @Override public void onLoaded(app.support.ResourceRepo repo) { outcome[0] = repo; }
            @Override public void onFailed(Throwable error) { outcome[0] = error; }
        };
        int[] code = {1};
        app.emoji.FontMetadataLoader loader = new app.emoji.FontMetadataLoader(context, new app.emojifont.FontProviderHelper("fonts", "emoji") {
            @Override public app.fontinfo.FontInfo fetchFont(Context c) { return new app.fontinfo.FontInfo(code[0], android.net.Uri.fromFile(font)); }
        });
        loader.callback = callback;
        run(28, loader);
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) outcome[0]).getMessage());
        assertNull(loader.callback);
        code[0] = 0;
        loader.callback = callback;
        run(28, loader);
        assertNotNull(((app.support.ResourceRepo) outcome[0]).typeface);
        assertEquals(64, ((app.support.ResourceRepo) outcome[0]).metadata.capacity());
    }
}
