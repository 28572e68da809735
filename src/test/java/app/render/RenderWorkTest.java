/*
 * Checks three paths under Robolectric: exporting an edited image from an editor fragment hosted
 * in an activity, a constraint-tracking worker that starts a delegate worker only while the device
 * is charging, and an OpenGL rotation renderer that hands its texture and combined matrix to a
 * scene. The work tests build a fresh WorkManagerCore for each worker and install it as the shared
 * static instance, so every worker reads its own database and trackers. Battery state changes
 * through sticky broadcasts, and the main looper is drained after each one so the trackers see the
 * new state.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.imageeditor.ImageEditorFragment;
import app.workmanager.WorkManagerCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RenderWorkTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The delegate is created from its class name rather than by the test, so this static field is
     * the only way to hand it a result, and each case assigns it before it builds the worker.
     */
    static Y0.k delegateResult;

    /**
     * Delegate worker whose start method returns whatever delegateResult holds at that moment; the
     * constructor keeps the parameters in b and ignores the context.
     */
    public static class Delegate extends ListenableWorker {
        public Delegate(Context context, WorkerParameters parameters) {
            b = parameters;
        }

        @Override
        public o4.a_2 d() {
            return delegateResult;
        }
    }

    @Test
    public void exportDrawsWithTheOverlayHiddenAndReturnsTheImage() {
        l0.t_2 activity = Robolectric.buildActivity(l0.t_2.class).setup().get();
        var fragment = new ImageEditorFragment();
        // Running the export task before the fragment is attached must leave the activity running,
        // as the next assertion checks.
        new DispatchRunnable(10, fragment).run();
        assertFalse(activity.isFinishing());
        activity.add(null, fragment);
        animation.LayerTree tree = fragment.imageEditorView.getModel().tree;
        int cropFlags = tree.crop.flags.value;
        List<float[]> drawn = new ArrayList<>();
        // Probe layer that records where the point (0, 0) lands under the third matrix each time
        // it is drawn, so the test can count draws and check the mapping.
        editor.HitTestable probe = new editor.HitTestable() {
            @Override public void update(editor.DrawContext ctx) {
                float[] centre = {0, 0};
                ctx.matrix.third.mapPoints(centre);
                drawn.add(centre);
            }
            @Override public boolean isNear(float x, float y) { return false; }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(android.os.Parcel dest, int flags) {}
        };
        // The same probe is added under both background and crop, and the single recorded draw
        // asserted later shows that only one of the two layers is drawn during export.
        tree.background.addChild(new animation.LayerNode(probe, 0));
        tree.crop.addChild(new animation.LayerNode(probe, 0));
        // The page is shifted far to the side, yet the probe is still expected at the centre of
        // the output size, so the export mapping must not follow the page matrix.
        tree.page.matrix.setTranslate(5000, 0);
        fragment.saveToCache = true;
        new DispatchRunnable(10, fragment).run();
        ShadowActivity shadow = shadowOf(activity);
        var cropped = new File(activity.getCacheDir(), "cropped");
        assertTrue(cropped.length() > 0);
        Point size = fragment.imageEditorView.getModel().getOutputSize();
        assertEquals(1, drawn.size());
        assertArrayEquals(new float[]{size.x / 2f, size.y / 2f}, drawn.get(0), 0.01f);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Uri.fromFile(cropped), shadow.getResultIntent().getData());
        assertTrue(activity.isFinishing());
        // After export the crop flags must be back at the value read before it started.
        assertEquals(cropFlags, tree.crop.flags.value);

        // With saveToCache off, the result URI is expected to point into a directory whose path
        // ends in "blobs" instead of the cache file "cropped".
        fragment.saveToCache = false;
        new DispatchRunnable(10, fragment).run();
        assertTrue(new File(shadow.getResultIntent().getData().getPath()).getParent().endsWith("blobs"));
    }

    /**
     * Builds a worker against an isolated core whose task executor posts to the main looper, so
     * its work runs only when the test idles the looper. The delegate class name goes into the
     * input data under the key the library worker reads, and the battery state is set before the
     * worker exists.
     */
    private ConstraintTrackingWorker worker(String className, boolean charging) {
        var core = new WorkManagerCore(new O0.g_2());
        core.database = new WorkDatabase(context, null);
        core.trackers = new W0.i_2(context);
        core.taskExecutor = new app.support.WorkExecutor(new Handler(Looper.getMainLooper())::post);
        WorkManagerCore.instance = core;
        battery(charging);
        var params = new WorkerParameters(UUID.randomUUID(), Runnable::run);
        params.mInputData.mValues.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        // Inserts a WorkSpec row for this worker's parameters before it is built, so the worker
        // finds its spec in the database.
        core.database.a.execSQL("INSERT INTO WorkSpec VALUES (?, 'w', 0, 1, 0, 0)", new Object[]{params.a});
        return new ConstraintTrackingWorker(context, params);
    }

    private void battery(boolean charging) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS,
                charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Idling the main looper delivers the sticky broadcast to the registered receivers before
        // the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void constraintTrackingWorkerRunsTheDelegateOnlyWhenConstraintsHold() {
        // A missing class name and a class that cannot be found both end in FailureResult, and a
        // valid delegate ends in N0.m_2 without running while the battery is discharging.
        assertTrue(((Y0.k) worker(null, true).d()).a instanceof app.work.FailureResult);
        assertTrue(((Y0.k) worker("no.such.Worker", true).d()).a instanceof app.work.FailureResult);
        assertTrue(((Y0.k) worker(Delegate.class.getName(), false).d()).a instanceof N0.m_2);

        delegateResult = new Y0.k();
        delegateResult.j("done");
        // When charging, the delegate's value "done" comes back unchanged as the worker's result.
        assertEquals("done", ((Y0.k) worker(Delegate.class.getName(), true).d()).a);

        // The delegate's result is never set here, so the worker stays running while the battery
        // state is switched underneath it.
        delegateResult = new Y0.k();
        ConstraintTrackingWorker running = worker(Delegate.class.getName(), true);
        running.d();
        ShadowLooper.idleMainLooper();
        int receivers = shadowOf(context).getRegisteredReceivers().size();
        battery(false);
        assertTrue(running.areConstraintsUnmet);
        running.future.cancel(true);
        ShadowLooper.idleMainLooper();
        // Cancelling the running future must unregister exactly one broadcast receiver.
        assertEquals(receivers - 1, shadowOf(context).getRegisteredReceivers().size());
    }

    @Test
    public void rotationRendererGivesTheSceneItsTextureAndMvp() {
        var owner = new C3.l_2();
        var scene = new TaskExecutor();
        var renderer = new RotationRenderer(owner, scene);
        renderer.onSurfaceCreated(null, null);
        // The texture handoff is only checked after the looper is idled, so it happens in posted
        // work and not directly inside onSurfaceCreated.
        ShadowLooper.idleMainLooper();
        assertSame(scene.surfaceTexture, owner.v);
        assertNotNull(owner.w);

        renderer.onSurfaceChanged(null, 200, 100);
        float[] projection = new float[16];
        // For a 200 by 100 surface the expected aspect is 2, and the field of view is 2·atan(0.5),
        // about 2 × 26.57 = 53.13 degrees, with near 0.1 and far 100.
        Matrix.perspectiveM(projection, 0, (float) Math.toDegrees(Math.atan(0.5)) * 2, 2f, 0.1f, 100f);
        assertArrayEquals(projection, renderer.projectionMatrix, 1e-5f);

        float[] view = new float[16];
        Matrix.setRotateM(view, 0, 30, 0, 1, 0);
        renderer.yawAngle = 20;
        renderer.setRotation(view, 0.5f);
        renderer.onDrawFrame(null);
        float[] rotation = new float[16];
        // The expected rotation is -20 degrees from yawAngle, about the axis (cos(-0.5),
        // sin(-0.5), 0) built from the 0.5 passed to setRotation. The expected MVP is projection ×
        // rotation × view.
        Matrix.setRotateM(rotation, 0, -20, (float) Math.cos(-0.5), (float) Math.sin(-0.5), 0);
        float[] rv = new float[16], mvp = new float[16];
        Matrix.multiplyMM(rv, 0, rotation, 0, view, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, rv, 0);
        assertArrayEquals(mvp, scene.lastMvp, 1e-5f);
    }
}
