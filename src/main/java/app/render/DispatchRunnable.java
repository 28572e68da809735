package app.render;

import app.ui.ActionEvent;
import app.ui.AnimationListener;
import app.ui.FlagSet;

import app.drawing.DrawContext;
import app.drawing.GeometryUtil;
import app.drawing.LayoutUpdater;
import app.drawing.RenderCallback;
import app.drawing.RenderCallbacks;

import app.video.PlayerHolder;

import app.coroutines.CoroutineJob;
import app.coroutines.TaskDispatcher;
import app.coroutines.TrackingJob;

import app.work.ExceptionHolder;
import app.work.LoaderCallback;
import app.work.WorkerCreator;

import app.trace.TraceState;

import app.dialogs.DialogUtils;

import app.analytics.EventCallback;
import app.analytics.EventDispatcher;
import app.analytics.EventTime;

import app.media.ReleasableHolder;

import app.workmanager.ControllerHolder;

import app.futures.CancellableFutureState;
import app.futures.SettableFuture;

import app.log.FutureLogger;

import app.config.ContextUtils;

import animation.ImageEditor;
import animation.LayerNode;
import animation.LayerTree;

import constraints.WorkConstraintsController;
import constraints.WorkConstraintsTrackerKt;

import app.lang.Intrinsics;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import androidx.work.CoroutineWorker;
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

import app.host.FragmentHostActivity;

import org.thoughtcrime.securesms.ApplicationContext;
import org.thoughtcrime.securesms.preferences.ChatBackgroundActivity;
import org.thoughtcrime.securesms.qr.QrActivity;
import org.thoughtcrime.securesms.service.FetchForegroundService;

/**
 * Runnable that performs one of several small tasks, selected by {@code tag}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes. Tags 0 to 28 each expect a specific type of target, and any
     * other tag treats it as a StateHolder. A tag paired with the wrong target type fails with
     * ClassCastException when run.
     */
    public final int tag;
    public final Object target;

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Called once per finished unit of work, always under holder.lock. Once done is set, further
     * calls change nothing. With pending at 2, the first call leaves 1, the second reaches 0 and
     * completes, and a call that goes below zero fails the holder with IllegalStateException.
     */
    private final void decrementCount() {
        app.tasks.CountdownTask holder = (app.tasks.CountdownTask) target;
        Object lock;
        lock = holder.lock;
        synchronized (lock) {
            if (!holder.done) {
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
     * Without a callback there is nobody to report to, so no fetch is attempted. The lock is not
     * held while fonts are fetched and the typeface is built. Any throwable from the fetch or
     * build, including a non-OK status, is reported through onFailed instead of escaping.
     */
    private final void loadEmojiFonts() {
        FontMetadataLoader holder = (FontMetadataLoader) target;
        Object lock;
        lock = holder.lock;
        synchronized (lock) {
            if (holder.callback == null) {
                return;
            }
        }
        try {
            app.fontinfo.FontInfo fetchResult = holder.retrieveFontInfo();
            int statusCode = fetchResult.resultCode;
            if (statusCode == 2) {
                Object lock1;
                lock1 = holder.lock;
                synchronized (lock1) {}
            }
            // Every non-zero status, 2 included, fails the load here.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            app.support.ResourceRepo repo;
            try {
                int tracing = TraceState.level;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                app.emojifont.FontProviderHelper factory = holder.fontProviderHelper;
                Context context = holder.context;
                factory.getClass();
                app.fontinfo.FontInfo[] infos = {fetchResult};
                Typeface typeface = app.typeface.TypefaceFactory.impl.createFromFontInfo(context, infos, 0);
                MappedByteBuffer buffer = com.bumptech.glide.FontFileMapper.mmap(holder.context, fetchResult.uri);
                // Both the typeface and the mapped font file are needed to build the repo.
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
            // The callback is read again under the lock because it may have been cleared while
            // loading ran unlocked. If it is null the result is dropped, but cleanUp still runs.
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

    @Override
    public final void run() {
        String delegateClassName = null;
        switch (tag) {
            case 0:
                {
                    TextureRenderer holder = (TextureRenderer) target;
                    Surface surface = holder.surface;
                    if (surface != null) {
                        // Every player stops using the surface before it is released below, so no
                        // player is left holding a released surface.
                        for (PlayerHolder player : (CopyOnWriteArrayList<PlayerHolder>) holder.listeners) {
                            player.owner.setVideoOutput(null);
                        }
                    }
                    SurfaceTexture texture = holder.surfaceTexture;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Nulling both fields makes a repeated run a no-op.
                    holder.surfaceTexture = null;
                    holder.surface = null;
                    return;
                }
            case 1:
                {
                    EventDispatcher dispatcher = (EventDispatcher) target;
                    EventTime time = dispatcher.currentEventTime();
                    // The event goes out before the listener set is released, so current listeners
                    // still receive it.
                    dispatcher.sendEvent(time, 1028, new EventCallback(time));
                    dispatcher.listeners.release();
                    return;
                }
            case 2:
                ((CarouselLayoutManager) target).refreshKeylineState();
                return;
            case 3:
                {
                    ChatBackgroundActivity activity = ((app.settings.BackgroundPreviewTask) target).activity;
                    // createFromPath gives null when the file cannot be decoded, and a null
                    // drawable clears the preview.
                    Drawable drawable = Drawable.createFromPath(activity.imagePath);
                    activity.preview.setImageDrawable(drawable);
                    return;
                }
            case 4:
                {
                    app.settings.AccountFragment fragment = (app.settings.AccountFragment) target;
                    String configuredAddr = ContextUtils.getConfig(fragment.getActivity(), "configured_addr");
                    FragmentHostActivity activity = fragment.requireActivity();
                    app.alert.AlertBuilder builder = new app.alert.AlertBuilder(activity);
                    builder.setTitle(2131952461);
                    builder.setMessage(2131952464);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // The positive button text embeds the configured address.
                    String string = fragment.requireActivity().getString(2131952466, configuredAddr);
                    app.settings.AccountActionListener listener = new app.settings.AccountActionListener(fragment, 0);
                    app.alert.AlertParams params = builder.params;
                    params.positiveText = string;
                    params.positiveListener = listener;
                    ApplicationContext applicationContext = (ApplicationContext) fragment.requireActivity().getApplicationContext();
                    int[] all = ApplicationContext.dcAccounts.getAll();
                    // Only offered when more than one account exists.
                    if (all.length > 1) {
                        String string1 = fragment.requireActivity().getString(2131952463, Integer.valueOf(all.length));
                        app.settings.AccountActionListener listener1 = new app.settings.AccountActionListener(fragment, 1);
                        params.neutralText = string1;
                        params.neutralListener = listener1;
                    }
                    builder.show();
                    return;
                }
            case 5:
                {
                    CoroutineWorker worker = (CoroutineWorker) target;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    // Passes cancellation of the worker's future on to its coroutine job. Any
                    // other completion leaves the job running.
                    if (worker.future.value instanceof CancellableFutureState) {
                        worker.job.cancel(null);
                    }
                    return;
                }
            case 6:
                {
                    ReleasableHolder holder = (ReleasableHolder) target;
                    // The released flag makes this run at most once per holder. The listener sees
                    // the value before the holder is removed from its owner.
                    if (!holder.released) {
                        app.media.ReleaseListener listener = holder.listener;
                        if (listener != null) {
                            listener.onReleased(holder.value);
                        }
                        holder.owner.holders.remove(holder);
                        holder.released = true;
                    }
                    return;
                }
            case 7:
                ((app.media.ResultCallback) target).onResult(null);
                return;
            case 8:
                {
                    int position = QrActivity.DEFAULT_TAB;
                    ((ViewPager) target).setCurrentItem(0);
                    return;
                }
            case 9:
                {
                    View view = (View) target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 10:
                {
                    // Renders the edited image into a bitmap and returns it as the activity result.
                    app.imageeditor.ImageEditorFragment holder = (app.imageeditor.ImageEditorFragment) target;
                    // A detached fragment has no activity, and then nothing is rendered or
                    // returned.
                    FragmentHostActivity activity = holder.getActivity();
                    if (activity != null) {
                        ImageEditor model = holder.imageEditorView.getModel();
                        LayerTree tree = model.layers;
                        LayerNode contentNode = tree.root;
                        RectF rect = new RectF();
                        // Composes root, then view, then transform, and maps the base rect through
                        // them to find where the image lies.
                        Matrix matrix = new Matrix(tree.root.matrix);
                        matrix.preConcat(tree.viewNode.matrix);
                        matrix.preConcat(tree.transformNode.matrix);
                        matrix.mapRect(rect, GeometryUtil.BASE_RECT);
                        Point size = model.getOutputSize();
                        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
                        try {
                            Canvas canvas = new Canvas(bitmap);
                            ActionEvent event = LayoutUpdater.DEFAULT;
                            RenderCallback invalidator = RenderCallbacks.DEFAULT;
                            DrawContext drawContext = new DrawContext(activity, canvas, event, invalidator);
                            RectF bounds = new RectF();
                            bounds.right = bitmap.getWidth();
                            bounds.bottom = bitmap.getHeight();
                            Matrix fitMatrix = new Matrix();
                            // FILL stretches that rect over the whole output bitmap, so it is
                            // scaled non-uniformly if the aspect ratios differ.
                            fitMatrix.setRectToRect(rect, bounds, Matrix.ScaleToFit.FILL);
                            drawContext.interactive = false;
                            drawContext.exporting = true;
                            FlagSet flags = tree.overlayNode.flags;
                            // Overlay flags 8 and 16 are cleared only for this export draw. The
                            // finally block copies saved back into current, even when drawing
                            // throws.
                            flags.set(8, false);
                            flags.set(16, false);
                            try {
                                drawContext.transform.setBase(fitMatrix);
                                contentNode.draw(drawContext);
                            } finally {
                                flags.current = flags.saved;
                            }
                        } catch (Exception e) {
                            // A failed render frees the bitmap's pixels before the exception
                            // propagates.
                            bitmap.recycle();
                            throw e;
                        }
                        app.providers.BlobProvider provider = app.providers.BlobProvider.getInstance();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        byte[] bytes = stream.toByteArray();
                        Uri uri;
                        if (holder.saveToCache) {
                            File cacheDir = activity.getCacheDir();
                            // A fixed file name, so each save overwrites the previous cropped
                            // image.
                            File file = new File(cacheDir, "cropped");
                            try {
                                FileOutputStream fileStream = new FileOutputStream(file);
                                fileStream.write(bytes);
                                fileStream.flush();
                                fileStream.close();
                                uri = Uri.fromFile(file);
                            } catch (IOException e) {
                                // On a write failure the activity is left open with no result set.
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            uri = provider.create(activity, bytes, "image/jpeg", null);
                        }
                        Intent intent = new Intent();
                        intent.setData(uri);
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                    return;
                }
            case 11:
                {
                    app.search.SearchDebouncer holder = (app.search.SearchDebouncer) target;
                    holder.getClass();
                    Handler handler = DialogUtils.handler;
                    try {
                        // Blocks the running thread for 100 ms before the first search and before
                        // each rerun, so this branch must not run on the main thread.
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    // The flag is cleared before the query is read. A query that arrives after the
                    // read sets it again and forces one more pass. Queries that arrive while a
                    // search is running are collapsed, and only the latest one is searched after
                    // the pause.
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
                    // Cleared only after the last pass, so while the loop runs, new queries just
                    // raise rerunRequested.
                    holder.running = false;
                    return;
                }
            case 12:
                {
                    String tag = FetchForegroundService.TAG;
                    FetchForegroundService service = (FetchForegroundService) target;
                    service.getClass();
                    Log.i(FetchForegroundService.TAG, "Starting fetch");
                    // When backgroundFetch returns false the service stops itself. Otherwise it
                    // keeps running.
                    if (!ApplicationContext.dcAccounts.backgroundFetch(300)) {
                        FetchForegroundService.stop(service);
                    }
                    return;
                }
            case 13:
                AsyncTask.THREAD_POOL_EXECUTOR.execute((Runnable) target);
                return;
            case 14:
                {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    // Nothing is started for a worker whose future is already cancelled.
                    if (!(worker.future.value instanceof CancellableFutureState)) {
                        Object argument = worker.mWorkerParams.mInputData.mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        if (argument instanceof String) {
                            delegateClassName = (String) argument;
                        }
                        app.work.WorkLogger logger = app.work.WorkLogger.get();
                        Intrinsics.checkNotNullExpressionValue(logger, "get()");
                        SettableFuture future;
                        app.work.FailureResult result;
                        // A missing, non-string or empty class name ends the work as a failure.
                        if (delegateClassName != null && delegateClassName.length() != 0) {
                            WorkerCreator factory = worker.mWorkerParams.mWorkerFactory;
                            Context context = worker.mAppContext;
                            WorkerParameters params = worker.workerParameters;
                            factory.getClass();
                            // A null from the factory, meaning no delegate was created, also ends
                            // the work as a failure.
                            if ((worker.delegate = WorkerCreator.create(context, delegateClassName, params)) == null) {
                                logger.debug(FutureLogger.TAG, "No worker to delegate to.");
                                future = worker.future;
                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                result = new app.work.FailureResult();
                            } else {
                                app.workmanager.WorkManagerCore manager = app.workmanager.WorkManagerCore.getInstance(worker.mAppContext);
                                app.support.WorkSpecDao dao = manager.database.workSpecDao();
                                String id = worker.mWorkerParams.mId.toString();
                                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                                app.support.WorkSpec workSpec = dao.getWorkSpec(id);
                                // Without a stored WorkSpec no constraints can be tracked, so the
                                // work fails.
                                if (workSpec != null) {
                                    app.support.ResourceRepo trackers = manager.trackers;
                                    Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                                    WorkConstraintsController controller = new WorkConstraintsController(trackers);
                                    TaskDispatcher dispatcher = (TaskDispatcher) manager.taskExecutor.taskDispatcher;
                                    Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                    TrackingJob job = WorkConstraintsTrackerKt.trackConstraints(controller, workSpec, dispatcher, worker);
                                    // The listener is registered before the eligibility check, so
                                    // the tracking job is cancelled whichever way the future
                                    // completes, early returns included.
                                    worker.future.addListener(new DispatchRunnable(15, job), new app.exec.TaggedExecutor(2));
                                    if (controller.isEligible(workSpec)) {
                                        logger.debug(FutureLogger.TAG, "Constraints met for delegate ".concat(delegateClassName));
                                        try {
                                            app.work.BaseWorker delegate = worker.delegate;
                                            Intrinsics.checkNotNull(delegate);
                                            app.futures.ListenableResult startFuture = delegate.startWork();
                                            Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                                            // The delegate's result is forwarded to this worker's
                                            // future by a listener on the background executor.
                                            startFuture.addListener(new app.chat.misc.DispatchRunnable(worker, 19, startFuture), worker.mWorkerParams.mBackgroundExecutor);
                                            return;
                                        } catch (Throwable error) {
                                            String tag = FutureLogger.TAG;
                                            String message = app.util.Dimens.concat("Delegated worker ", delegateClassName,
                                                    " threw exception in startWork.");
                                            // 3 is Log.DEBUG, so the stack trace is logged only
                                            // when the logger level is DEBUG or lower.
                                            if (logger.level <= 3) {
                                                Log.d(tag, message, error);
                                            }
                                            synchronized (worker.lock) {
                                                // If constraints became unmet while the delegate
                                                // started, its exception leads to a retry, not a
                                                // failure.
                                                if (worker.areConstraintsUnmet) {
                                                    logger.debug(tag, "Constraints were unmet, Retrying.");
                                                    SettableFuture future1 = worker.future;
                                                    Intrinsics.checkNotNullExpressionValue(future1, "future");
                                                    future1.set(new ExceptionHolder());
                                                } else {
                                                    SettableFuture future1 = worker.future;
                                                    Intrinsics.checkNotNullExpressionValue(future1, "future");
                                                    future1.set(new app.work.FailureResult());
                                                }
                                                return;
                                            }
                                        }
                                    }
                                    logger.debug(FutureLogger.TAG, "Constraints not met for delegate " + delegateClassName + ". Requesting retry.");
                                    SettableFuture future1 = worker.future;
                                    Intrinsics.checkNotNullExpressionValue(future1, "future");
                                    // ExceptionHolder is the result set on every retry path.
                                    future1.set(new ExceptionHolder());
                                    return;
                                }
                                future = worker.future;
                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                String logTag = FutureLogger.TAG;
                                result = new app.work.FailureResult();
                            }
                        } else {
                            logger.error(FutureLogger.TAG, "No worker to delegate to.");
                            future = worker.future;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            result = new app.work.FailureResult();
                        }
                        future.set(result);
                    }
                    return;
                }
            case 15:
                {
                    CoroutineJob job = (CoroutineJob) target;
                    Intrinsics.checkNotNullParameter(job, "$job");
                    job.cancel(null);
                    return;
                }
            case 16:
                decrementCount();
                return;
            case 17:
                {
                    ProcessLifecycleOwner holder = (ProcessLifecycleOwner) target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    int count = holder.resumedCounter;
                    androidx.lifecycle.LifecycleRegistry registry = holder.registry;
                    if (count == 0) {
                        // ON_PAUSE is sent only when no activity is resumed.
                        holder.pauseSent = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP requires that pause was already sent, so it never precedes ON_PAUSE.
                    if (holder.startedCounter == 0 && holder.pauseSent) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        holder.stopSent = true;
                    }
                    return;
                }
            case 18:
                {
                    app.sheet.SettleTracker holder = (app.sheet.SettleTracker) target;
                    // Cleared first so that continueSettling can post this tracker again.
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
                app.control.Controller.process((app.control.Controller) ((ControllerHolder) target).controller);
                return;
            case 20:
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
                    app.compat.PendingRunnable holder = (app.compat.PendingRunnable) target;
                    Runnable runnable = holder.runnable;
                    if (runnable != null) {
                        runnable.run();
                        // Cleared only after a normal return, so the runnable runs at most once.
                        // If it throws, it stays set.
                        holder.runnable = null;
                    }
                    return;
                }
            case 24:
                app.compat.ActivityHelper.execute((app.compat.ActivityHelper) target);
                return;
            case 25:
                {
                    app.refresh.RefreshHelper helper = ((app.refresh.RefreshTrigger) target).helper;
                    // Cleared before refresh so that a refresh can schedule the next one.
                    helper.scheduled = false;
                    helper.refresh();
                    return;
                }
            case 26:
                {
                    View view = (ImageView) target;
                    Intrinsics.checkNotNullParameter(view, "$headerIcon");
                    // 128 is the view hover-enter accessibility event type.
                    view.sendAccessibilityEvent(128);
                    return;
                }
            case 27:
                {
                    View view = (EmojiView) target;
                    Intrinsics.checkNotNullParameter(view, "$this_apply");
                    view.sendAccessibilityEvent(128);
                    return;
                }
            case 28:
                loadEmojiFonts();
                return;
            default:
                ((app.state.StateHolder) target).update(true);
                return;
        }
    }
}
