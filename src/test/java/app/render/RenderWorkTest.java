package app.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.imageeditor.ImageEditorFragment;
import app.imageeditor.ImageEditorView;
import app.workmanager.WorkManagerCore;

import java.io.File;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RenderWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    static Y0.k delegateResult;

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
        ImageEditorFragment fragment = new ImageEditorFragment();
        fragment.imageEditorView = new ImageEditorView(activity);
        animation.LayerTree tree = fragment.imageEditorView.getModel().tree;
        int cropFlags = tree.crop.flags.value;
        new DispatchRunnable(10, fragment).run();
        assertFalse(activity.isFinishing());

        fragment.host = activity;
        fragment.saveToCache = true;
        new DispatchRunnable(10, fragment).run();
        ShadowActivity shadow = shadowOf(activity);
        File cropped = new File(activity.getCacheDir(), "cropped");
        assertTrue(cropped.length() > 0);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Uri.fromFile(cropped), shadow.getResultIntent().getData());
        assertTrue(activity.isFinishing());
        assertEquals(cropFlags, tree.crop.flags.value);

        fragment.saveToCache = false;
        new DispatchRunnable(10, fragment).run();
        assertTrue(new File(shadow.getResultIntent().getData().getPath()).getParent().endsWith("blobs"));
    }

    private ConstraintTrackingWorker worker(String className, boolean charging) {
        WorkManagerCore core = new WorkManagerCore(new O0.g_2());
        core.database = new WorkDatabase(context, null);
        core.trackers = new W0.i_2(context);
        core.taskExecutor = new app.support.WorkExecutor(new Handler(Looper.getMainLooper())::post);
        WorkManagerCore.instance = core;
        battery(charging);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Runnable::run);
        params.mInputData.mValues.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        W0.o_2 spec = new W0.o_2(params.a.toString(), ConstraintTrackingWorker.class.getName());
        N0.e_2 constraints = new N0.e_2();
        constraints.requiresCharging = true;
        spec.j = constraints;
        core.database.workSpecDao().insertWorkSpec(spec);
        return new ConstraintTrackingWorker(context, params);
    }

    private void battery(boolean charging) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS,
                charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void constraintTrackingWorkerRunsTheDelegateOnlyWhenConstraintsHold() {
        assertTrue(((Y0.k) worker(null, true).d()).a instanceof app.work.FailureResult);
        assertTrue(((Y0.k) worker("no.such.Worker", true).d()).a instanceof app.work.FailureResult);
        assertTrue(((Y0.k) worker(Delegate.class.getName(), false).d()).a instanceof N0.m_2);

        delegateResult = new Y0.k();
        delegateResult.j("done");
        assertEquals("done", ((Y0.k) worker(Delegate.class.getName(), true).d()).a);

        delegateResult = new Y0.k();
        ConstraintTrackingWorker running = worker(Delegate.class.getName(), true);
        running.d();
        shadowOf(Looper.getMainLooper()).idle();
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        battery(false);
        assertTrue(running.areConstraintsUnmet);
        running.future.cancel(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(receivers - 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void rotationRendererGivesTheSceneItsTextureAndMvp() {
        C3.l_2 owner = new C3.l_2();
        TaskExecutor scene = new TaskExecutor();
        RotationRenderer renderer = new RotationRenderer(owner, scene);
        renderer.onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(scene.surfaceTexture, owner.v);
        assertNotNull(owner.w);

        renderer.onSurfaceChanged(null, 200, 100);
        float[] projection = new float[16];
        android.opengl.Matrix.perspectiveM(projection, 0, (float) Math.toDegrees(Math.atan(0.5)) * 2, 2f, 0.1f, 100f);
        assertArrayEquals(projection, renderer.projectionMatrix, 1e-5f);

        float[] view = new float[16];
        android.opengl.Matrix.setRotateM(view, 0, 30, 0, 1, 0);
        renderer.yawAngle = 20;
        renderer.setRotation(view, 0.5f);
        renderer.onDrawFrame(null);
        float[] rotation = new float[16];
        android.opengl.Matrix.setRotateM(rotation, 0, -20, (float) Math.cos(-0.5), (float) Math.sin(-0.5), 0);
        float[] rv = new float[16];
        float[] mvp = new float[16];
        android.opengl.Matrix.multiplyMM(rv, 0, rotation, 0, view, 0);
        android.opengl.Matrix.multiplyMM(mvp, 0, projection, 0, rv, 0);
        assertArrayEquals(mvp, scene.lastMvp, 1e-5f);
    }
}
