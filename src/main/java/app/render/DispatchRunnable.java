/*
 * Runs one of 29 small jobs, numbered 0 to 28, chosen by the tag given at construction, or a
 * default job for any other tag. Each job casts the shared target object to the type it expects
 * and works only on that object. An instance is built once, handed to a thread, handler or
 * executor, and switches on the same tag every time run is called. The longer jobs sit in two
 * private helpers: a locked countdown and an emoji font loader that reports to a callback. Case 14
 * builds a new instance with tag 15 to cancel a tracking job it starts, so the class also creates
 * instances of itself.
 */
package app.render;

import common.AnimationListener;
import common.FlagSet;

import editor.DrawContext;
import editor.GeometryUtil;

import I2.A_2;

import L5.Y_2;
import L5.u_2;

import app.work.LoaderCallback;
import app.work.WorkerCreator;

import app.trace.TraceState;

import util.DialogUtils;

import app.analytics.EventCallback;


import callbacks.ControllerHolder;

import Y0.k;


import helpers.ContextUtils;

import animation.ImageEditor;
import animation.LayerNode;
import animation.LayerTree;

import constraints.WorkConstraintsController;
import constraints.WorkConstraintsTrackerKt;

import E5.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.b44t.messenger.rpc.Rpc;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.emoji.FontMetadataLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import l0.t_2;

import org.thoughtcrime.securesms.ApplicationContext;
import org.thoughtcrime.securesms.preferences.ChatBackgroundActivity;
import org.thoughtcrime.securesms.qr.QrActivity;
import org.thoughtcrime.securesms.service.FetchForegroundService;

/**
 * Runnable that performs one of several small tasks, selected by {@code tag}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28, negatives included, reaches the default
     * branch, which casts target to a state holder.
     */
    public final int tag;
    /**
     * Only argument for whichever case runs; its runtime type must match that case's cast, or run
     * throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Counts one pending unit down under the holder's lock, but only while done is false, and
     * settles the holder when the count reaches zero. Example: pending 1 becomes 0 and complete()
     * is called; pending 0 becomes -1 and fail receives an IllegalStateException, so one extra
     * call past zero fails rather than completes.
     */
    private final void decrementCount() {
        app.tasks.CountdownTask holder = (app.tasks.CountdownTask) target;
        synchronized (holder.lock) {
            if (!holder.done) {
                // The field itself is decremented, so the new value is both stored back and
                // tested.
                long count = holder.pending -= 1L;
                if (count <= 0L) {
                    if (count < 0L) {
                        holder.fail(new IllegalStateException());
                    } else {
                        holder.complete();
                    }
                }
            }
        }
    }

    /**
     * Fetches a font description, builds a Typeface and a memory-mapped metadata repository from
     * it, and passes the repository to the holder's callback; any Throwable along the way goes to
     * onFailed instead. On either path the callback is read again under the lock, a null callback
     * at that point drops the outcome, and cleanUp runs last.
     */
    private final void loadEmojiFonts() {
        FontMetadataLoader holder = (FontMetadataLoader) target;
        // With no callback registered nothing is fetched, since no one could receive the result.
        synchronized (holder.lock) {
            if (holder.callback == null) {
                return;
            }
        }
        try {
            app.fontinfo.FontInfo fetchResult = holder.retrieveFontInfo();
            int statusCode = fetchResult.resultCode;
            if (statusCode == 2) {
                synchronized (holder.lock) {}
            }
            // Any nonzero code, 2 included, becomes a RuntimeException that the outer catch
            // reports through onFailed. Example: code 1 gives the message "fetchFonts result is
            // not OK. (1)".
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            app.support.ResourceRepo repo;
            try {
                int tracing = TraceState.level;
                // Trace sections bracket the typeface build and the metadata parse; each catch
                // ends a section before rethrowing, so the error still reaches the outer catch.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                app.emojifont.FontProviderHelper factory = holder.fontProviderHelper;
                Context context = holder.context;
                factory.getClass();
                app.fontinfo.FontInfo[] infos = {fetchResult};
                Typeface typeface = app.typeface.TypefaceFactory.impl.createFromFontInfo(context, infos, 0);
                MappedByteBuffer buffer = com.bumptech.glide.FontFileMapper.mmap(holder.context, fetchResult.uri);
                // The mapped buffer and the typeface are both required; if either is null the load
                // fails with "Unable to open file."
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new app.support.ResourceRepo(typeface, app.support.MetadataReader.read(buffer));
                } catch (Throwable error) {
                    int tracing1 = TraceState.level;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                int tracing = TraceState.level;
                Trace.endSection();
                throw error;
            }
            Trace.endSection();
            // onLoaded runs while the lock is held, so no other code that takes this lock can
            // change the callback during delivery.
            synchronized (holder.lock) {
                LoaderCallback callback = holder.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            holder.cleanUp();
        } catch (Throwable error) {
            synchronized (holder.lock) {
                LoaderCallback callback = holder.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            holder.cleanUp();
        }
    }

    /**
     * Each case casts target, does its work and returns; delegateClassName is used only by case
     * 14.
     */
    @Override
    public final void run() {
        String delegateClassName = null;
        switch (tag) {
            case 0:
                {
                    // Releases the output surface: when a Surface exists, v0(null) is first called
                    // on the a field of each listed entry, then the texture and the surface are
                    // released, and both fields are nulled so a second run finds nothing left to
                    // release.
                    C3.l_2 holder = (C3.l_2) target;
                    Surface surface = holder.w;
                    if (surface != null) {
                        for (A_2 player : (CopyOnWriteArrayList<A_2>) holder.a) {
                            player.a.v0(null);
                        }
                    }
                    SurfaceTexture texture = holder.v;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    holder.v = null;
                    holder.w = null;
                    return;
                }
            case 1:
                {
                    // Takes a value from P, sends it through Q with the fixed code 1028 and a
                    // callback built from that value, and only then calls release on the a field.
                    J2.e_2 dispatcher = (J2.e_2) target;
                    J2.a_2 time = dispatcher.P();
                    dispatcher.Q(time, 1028, new EventCallback(time));
                    dispatcher.a.release();
                    return;
                }
            case 2:
                ((CarouselLayoutManager) target).refreshKeylineState();
                return;
            case 3:
                {
                    // Loads the chosen image file as a Drawable for the preview; createFromPath
                    // returns null when the file cannot be decoded, which leaves the preview
                    // empty.
                    ChatBackgroundActivity activity = ((app.settings.BackgroundPreviewTask) target).activity;
                    Drawable drawable = Drawable.createFromPath(activity.imagePath);
                    activity.preview.setImageDrawable(drawable);
                    return;
                }
            case 4:
                {
                    app.settings.AccountFragment fragment = (app.settings.AccountFragment) target;
                    // Builds an account dialog whose positive text includes the configured address
                    // read from the account config; the cancel button has no listener, so it only
                    // dismisses the dialog.
                    String configuredAddr = ContextUtils.getConfig(fragment.s(), "configured_addr");
                    t_2 activity = fragment.i0();
                    j.j_2 builder = new j.j_2(activity);
                    builder.c(2131952461);
                    builder.a(2131952464);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    String positiveText = fragment.i0().getString(2131952466, configuredAddr);
                    app.settings.AccountActionListener listener = new app.settings.AccountActionListener(fragment, 0);
                    // The positive text and its listener are written straight into the builder's
                    // parameter object, not through a builder method.
                    j.g_2 params = builder.a;
                    params.g = positiveText;
                    params.h = listener;
                    ApplicationContext applicationContext = (ApplicationContext) fragment.i0().getApplicationContext();
                    // The number of accounts is also placed into the neutral button's text.
                    int[] all = ApplicationContext.accounts.getAll();
                    // Only offered when more than one account exists.
                    if (all.length > 1) {
                        String neutralText = fragment.i0().getString(2131952463, Integer.valueOf(all.length));
                        app.settings.AccountActionListener neutralListener = new app.settings.AccountActionListener(fragment, 1);
                        params.k = neutralText;
                        params.l = neutralListener;
                    }
                    builder.d();
                    return;
                }
            case 5:
                {
                    // Cancels the worker's coroutine job only when the future's a field holds a
                    // Y0.a_2 instance; otherwise the run does nothing.
                    CoroutineWorker worker = (CoroutineWorker) target;
                    h_2.e(worker, "this$0");
                    if (worker.future.a instanceof Y0.a_2) {
                        worker.job.cancel(null);
                    }
                    return;
                }
            case 6:
                {
                    // Runs its body at most once per holder: the c flag guards releasing the
                    // session kept in b and removing the holder from s.B, and is set afterwards so
                    // later runs do nothing.
                    N2.f_2 holder = (N2.f_2) target;
                    if (!holder.c) {
                        N2.g_2.Session listener = (N2.g_2.Session) holder.b;
                        if (listener != null) {
                            listener.release(holder.a);
                        }
                        holder.s.B.remove(holder);
                        holder.c = true;
                    }
                    return;
                }
            case 7:
                ((app.media.ResultCallback) target).onResult(null);
                return;
            case 8:
                {
                    ((ViewPager) target).setCurrentItem(QrActivity.DEFAULT_TAB);
                    return;
                }
            case 9:
                {
                    // Asks the input method manager to show the soft keyboard for this view with
                    // no flags; showSoftInput normally takes effect only when the view has focus.
                    View view = (View) target;
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                    return;
                }
            case 10:
                {
                    // Renders the edited image into a bitmap and returns it as the activity result.
                    app.imageeditor.ImageEditorFragment holder = (app.imageeditor.ImageEditorFragment) target;
                    // Nothing is rendered unless s() returns an activity.
                    t_2 activity = holder.s();
                    if (activity != null) {
                        ImageEditor model = holder.imageEditorView.getModel();
                        LayerTree tree = model.tree;
                        LayerNode contentNode = tree.content;
                        RectF rect = new RectF();
                        // Composes content, rotation and scale, and maps the unit rect through them
                        // to find the crop frame. Drawing starts at content, so the page's view fit
                        // does not reach the export.
                        Matrix matrix = new Matrix(tree.content.matrix);
                        matrix.preConcat(tree.rotation.matrix);
                        matrix.preConcat(tree.scale.matrix);
                        matrix.mapRect(rect, GeometryUtil.UNIT_RECT);
                        Point size = model.getOutputSize();
                        // The bitmap takes the model's output size; its alpha channel is dropped
                        // later by the JPEG encoding.
                        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
                        try {
                            Canvas canvas = new Canvas(bitmap);
                            DrawContext drawContext = new DrawContext(activity, canvas);
                            RectF bounds = new RectF();
                            bounds.right = bitmap.getWidth();
                            bounds.bottom = bitmap.getHeight();
                            Matrix fitMatrix = new Matrix();
                            // FILL stretches the crop frame over the whole bitmap, each axis
                            // scaled on its own. Example: a 200×100 frame and a 400×200 bitmap
                            // give a scale of 2 in both directions.
                            fitMatrix.setRectToRect(rect, bounds, Matrix.ScaleToFit.FILL);
                            // Transient content is left out of the exported image.
                            drawContext.includeTransient = false;
                            FlagSet flags = tree.crop.flags;
                            // Overlay flags 8 and 16 are cleared only for this export draw. The
                            // finally block copies saved back into value, even when drawing
                            // throws.
                            flags.set(8, false);
                            flags.set(16, false);
                            try {
                                // The fit matrix is set as the base before drawing, so every node
                                // under content is mapped into bitmap space.
                                drawContext.matrix.setBase(fitMatrix);
                                contentNode.draw(drawContext);
                            } finally {
                                flags.value = flags.saved;
                            }
                        } catch (Exception e) {
                            // A failed render recycles the bitmap before rethrowing, which frees
                            // its pixel memory.
                            bitmap.recycle();
                            throw e;
                        }
                        app.providers.BlobProvider provider = app.providers.BlobProvider.getInstance();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Compresses to JPEG at quality 80 in memory, so one byte array serves
                        // both the cache file and the blob provider.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        byte[] bytes = stream.toByteArray();
                        Uri uri;
                        // With saveToCache the bytes go to a file with the fixed name cropped in
                        // the cache directory, so each export replaces the previous one; otherwise
                        // the blob provider stores them as image/jpeg.
                        if (holder.saveToCache) {
                            File cacheDir = activity.getCacheDir();
                            File file = new File(cacheDir, "cropped");
                            try {
                                try (FileOutputStream fileStream = new FileOutputStream(file)) {
                                    fileStream.write(bytes);
                                    fileStream.flush();
                                }
                                uri = Uri.fromFile(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            uri = provider.create(activity, bytes, "image/jpeg", null);
                        }
                        // The Uri is returned as the RESULT_OK data and the activity finishes.
                        Intent intent = new Intent();
                        intent.setData(uri);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                    return;
                }
            case 11:
                {
                    // Runs a debounced search on the running thread, which each Thread.sleep
                    // blocks: it waits 100 ms, searches with the current query, and starts another
                    // round with a fresh callback whenever rerunRequested became true during the
                    // previous search.
                    app.search.SearchDebouncer holder = (app.search.SearchDebouncer) target;
                    holder.getClass();
                    Handler handler = DialogUtils.handler;
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    // Cleared before the query is read, so a request arriving after this point
                    // causes another round rather than being lost.
                    holder.rerunRequested = false;
                    String query = holder.query;
                    app.search.SearchListener listener = holder.listener;
                    Objects.requireNonNull(listener);
                    AnimationListener callback = new AnimationListener(23, listener);
                    // Repeat the search while newer queries arrived during the previous one.
                    while (true) {
                        holder.search(query, callback);
                        if (!holder.rerunRequested) {
                            break;
                        }
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            throw new AssertionError(e);
                        }
                        holder.rerunRequested = false;
                        Log.i("i", "... executing debounced search call");
                        query = holder.query;
                        callback = new AnimationListener(23, listener);
                    }
                    // running is cleared only after the last round, when no further rerun was
                    // requested.
                    holder.running = false;
                    return;
                }
            case 12:
                {
                    // Starts a background fetch with the argument 300 and stops the foreground
                    // service right away if backgroundFetch returns false.
                    FetchForegroundService service = (FetchForegroundService) target;
                    service.getClass();
                    Log.i(FetchForegroundService.TAG, "Starting fetch");
                    if (!ApplicationContext.accounts.backgroundFetch(300)) {
                        FetchForegroundService.stop(service);
                    }
                    return;
                }
            case 13:
                // Passes the target Runnable to the shared AsyncTask thread pool, so it runs there
                // instead of on the current thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute((Runnable) target);
                return;
            case 14:
                {
                    // Starts the delegated worker, but only if the future's a field does not hold
                    // a Y0.a_2 instance. The future settles to failure for a missing name, no
                    // delegate or a missing work spec, and to retry for unmet constraints; when
                    // the delegate starts, the result follows its own start future.
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                    h_2.e(worker, "this$0");
                    if (!(worker.future.a instanceof Y0.a_2)) {
                        // A value under this key that is not a String is ignored, which leaves the
                        // name null and leads to the failure branch.
                        Object argument = worker.b.mInputData.mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        if (argument instanceof String) {
                            delegateClassName = (String) argument;
                        }
                        N0.q_2 logger = N0.q_2.d();
                        h_2.d(logger, "get()");
                        k future;
                        app.work.FailureResult result;
                        // A null name and an empty name both take the else branch, which logs
                        // through b and fails the work.
                        if (delegateClassName != null && delegateClassName.length() != 0) {
                            WorkerCreator factory = worker.b.mWorkerFactory;
                            Context context = worker.mAppContext;
                            WorkerParameters params = worker.b;
                            factory.getClass();
                            // The new delegate is stored on the worker before the null check, so
                            // the later startWork call reads it from that field.
                            if ((worker.delegate = WorkerCreator.create(context, delegateClassName, params)) == null) {
                                logger.a(a1.a_2.a, "No worker to delegate to.");
                                future = worker.future;
                                h_2.d(future, "future");
                                result = new app.work.FailureResult();
                            } else {
                                app.workmanager.WorkManagerCore manager = app.workmanager.WorkManagerCore.getInstance(worker.mAppContext);
                                app.support.WorkSpecDao dao = manager.database.workSpecDao();
                                String id = worker.b.a.toString();
                                h_2.d(id, "id.toString()");
                                // If no work spec exists for this id, the work fails below.
                                W0.o_2 workSpec = dao.getWorkSpec(id);
                                if (workSpec != null) {
                                    W0.i_2 trackers = manager.trackers;
                                    h_2.d(trackers, "workManagerImpl.trackers");
                                    WorkConstraintsController controller = new WorkConstraintsController(trackers);
                                    u_2 dispatcher = manager.taskExecutor.c;
                                    h_2.d(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                    // Constraint tracking starts before the eligibility check; a
                                    // tag-15 DispatchRunnable, which cancels this tracking job, is
                                    // passed to the future's h together with an executor.
                                    Y_2 job = WorkConstraintsTrackerKt.trackConstraints(controller, workSpec, dispatcher, worker);
                                    worker.future.h(new DispatchRunnable(15, job), new app.exec.TaggedExecutor(2));
                                    // Only eligible constraints start the delegate; its start
                                    // future gets a tag-19 callback that runs on the worker's b.b
                                    // executor, and this case returns without settling the future
                                    // itself.
                                    if (controller.isEligible(workSpec)) {
                                        logger.a(a1.a_2.a, "Constraints met for delegate ".concat(delegateClassName));
                                        try {
                                            ListenableWorker delegate = worker.delegate;
                                            h_2.b(delegate);
                                            o4.a_2 startFuture = delegate.d();
                                            h_2.d(startFuture, "delegate!!.startWork()");
                                            startFuture.h(new app.chat.misc.DispatchRunnable(worker, 19, startFuture), worker.b.b);
                                            return;
                                        } catch (Throwable error) {
                                            String tag = a1.a_2.a;
                                            String message = app.util.Dimens.concat("Delegated worker ", delegateClassName,
                                                    " threw exception in startWork.");
                                            // The stack trace is logged only
                                            // when the logger level is DEBUG or lower.
                                            if (logger.a <= Log.DEBUG) {
                                                Log.d(tag, message, error);
                                            }
                                            // When startWork throws, areConstraintsUnmet is read
                                            // under the worker lock: true means retry, false means
                                            // failure.
                                            synchronized (worker.lock) {
                                                if (worker.areConstraintsUnmet) {
                                                    logger.a(tag, "Constraints were unmet, Retrying.");
                                                    future = worker.future;
                                                    h_2.d(future, "future");
                                                    future.j(new N0.m_2());
                                                } else {
                                                    future = worker.future;
                                                    h_2.d(future, "future");
                                                    future.j(new app.work.FailureResult());
                                                }
                                                return;
                                            }
                                        }
                                    }
                                    // Unmet constraints skip the delegate entirely and request a
                                    // retry.
                                    logger.a(a1.a_2.a, "Constraints not met for delegate " + delegateClassName + ". Requesting retry.");
                                    future = worker.future;
                                    h_2.d(future, "future");
                                    // N0.m_2 (retry) is the result set on every retry path.
                                    future.j(new N0.m_2());
                                    return;
                                }
                                future = worker.future;
                                h_2.d(future, "future");
                                result = new app.work.FailureResult();
                            }
                        } else {
                            logger.b(a1.a_2.a, "No worker to delegate to.");
                            future = worker.future;
                            h_2.d(future, "future");
                            result = new app.work.FailureResult();
                        }
                        // Single place where the three failure branches settle the future.
                        future.j(result);
                    }
                    return;
                }
            case 15:
                {
                    // Cancels the constraint tracking job that case 14 attached to the worker's
                    // future.
                    Y_2 job = (Y_2) target;
                    h_2.e(job, "$job");
                    job.cancel(null);
                    return;
                }
            case 16:
                // Counts down one pending unit.
                decrementCount();
                return;
            case 17:
                {
                    // Checks whether the whole process should pause or stop: with no resumed
                    // activities it sends ON_PAUSE and sets pauseSent, and with no started
                    // activities after a pause it sends ON_STOP. Example: resumed 0 and started 1
                    // give ON_PAUSE only; resumed 0 and started 0 give ON_PAUSE, then ON_STOP.
                    ProcessLifecycleOwner holder = (ProcessLifecycleOwner) target;
                    h_2.e(holder, "this$0");
                    int count = holder.resumedCounter;
                    androidx.lifecycle.LifecycleRegistry registry = holder.registry;
                    if (count == 0) {
                        holder.pauseSent = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (holder.startedCounter == 0 && holder.pauseSent) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        holder.stopSent = true;
                    }
                    return;
                }
            case 18:
                {
                    // Runs one settle step of the side sheet: posted is cleared first so another
                    // step can be posted. Settling continues while the drag helper keeps moving
                    // the view; once it stops, the target state is applied only if the sheet's
                    // state is 2.
                    app.sheet.SettleTracker holder = (app.sheet.SettleTracker) target;
                    holder.posted = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) holder.behavior;
                    app.drag.DragHelper dragHelper = behavior.viewDragHelper;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        holder.continueSettling(holder.targetState);
                    } else if (behavior.state == 2) {
                        behavior.setStateInternal(holder.targetState);
                    }
                    return;
                }
            case 19:
                // Processes the controller held by the holder.
                app.control.Controller.process((app.control.Controller) ((ControllerHolder) target).controller);
                return;
            case 20:
                // Processes pending responses on this Rpc instance.
                Rpc.processResponses((Rpc) target);
                return;
            case 21:
                ((com.google.android.material.timepicker.RadialViewGroup) target).updateLayoutParams();
                return;
            case 22:
                ((app.compat.MenuActivity) target).invalidateOptionsMenu();
                return;
            case 23:
                {
                    // Runs a pending runnable at most once; the field is cleared only after run
                    // returns, so a runnable that throws stays set.
                    app.compat.PendingRunnable holder = (app.compat.PendingRunnable) target;
                    Runnable runnable = holder.runnable;
                    if (runnable != null) {
                        runnable.run();
                        holder.runnable = null;
                    }
                    return;
                }
            case 24:
                app.compat.ActivityHelper.execute((app.compat.ActivityHelper) target);
                return;
            case 25:
                {
                    // scheduled is cleared before refresh, so a refresh requested while this one
                    // runs can schedule another.
                    app.refresh.RefreshHelper helper = ((app.refresh.RefreshTrigger) target).helper;
                    helper.scheduled = false;
                    helper.refresh();
                    return;
                }
            case 26:
                {
                    // A hover-enter accessibility event on the header icon lets accessibility
                    // services announce it.
                    View view = (ImageView) target;
                    h_2.e(view, "$headerIcon");
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                    return;
                }
            case 27:
                {
                    // Same hover-enter event, sent from the emoji view.
                    View view = (EmojiView) target;
                    h_2.e(view, "$this_apply");
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                    return;
                }
            case 28:
                // Loads the emoji font metadata and reports the outcome to the holder's callback.
                loadEmojiFonts();
                return;
            default:
                ((app.state.StateHolder) target).update(true);
                return;
        }
    }
}
