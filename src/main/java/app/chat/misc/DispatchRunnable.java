/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor captures a type code
 * and two objects, and run() casts them by that code and does one action. The actions cover player
 * event and surface updates, audio track release, work-future completion, backup and QR screens,
 * barcode result packaging, emoji bitmap drawing, contact and chat-list changes and onboarding.
 * The casts are unchecked, so a target or payload that does not match its type code fails with
 * ClassCastException only when run() executes. Cases 14 and 27 build a second DispatchRunnable
 * (type 15 or 28) and pass it to DialogUtils.runOnMain for the follow-up step. Beyond its three
 * final fields the class holds no state, but case 9 updates the static counter and executor in
 * K2.P_2 under that class's lock.
 */
package app.chat.misc;

import A3.F_2;
import A3.U_2;
import A3.a_2;
import A3.c_2;

import I2.A0_2;
import I2.A_2;
import I2.C0_2;
import I2.C_2;
import I2.D_2;
import I2.G_2;
import I2.I0_2;
import I2.J_2;
import I2.M0_2;
import I2.M_2;
import I2.O0_2;
import I2.n_2;
import I2.s0_2;
import I2.z_2;

import app.support.ComboHandler;

import chatlist.ChatListAdapter;
import chatlist.ChatListFragment;
import chatlist.MediaPreviewItem;
import conversation.ChatListHolder;
import helpers.ContextUtils;
import qrscreens.BackupFragment;
import qrscreens.FragmentContainer;
import qrscreens.QrScanFragment;
import util.DialogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.b44t.messenger.DcChatlist;
import com.b44t.messenger.rpc.Rpc;
import com.b44t.messenger.rpc.RpcException;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.thoughtcrime.securesms.ContactSelectionListFragment;
import org.thoughtcrime.securesms.ConversationListActivity;
import org.thoughtcrime.securesms.FullMsgActivity;
import org.thoughtcrime.securesms.InstantOnboardingActivity;
import org.thoughtcrime.securesms.MediaPreviewActivity;
import org.thoughtcrime.securesms.WelcomeActivity;
import org.thoughtcrime.securesms.components.registration.PulsingFloatingActionButton;
import org.thoughtcrime.securesms.qr.BackupTransferActivity;
import org.thoughtcrime.securesms.qr.QrActivity;

/**
 * Runs one of several deferred actions; {@code type} selects the action,
 * {@code target} and {@code payload} are its two captured values.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(); cases 0 through 28 are explicit, and any other value, including
     * a negative one, falls through to the media-preview default.
     */
    public final int type;
    /**
     * What target and payload hold depends entirely on type; for example, type 15 expects a
     * TextView target and a String payload.
     */
    public final Object target;
    public final Object payload;

    /**
     * The parameter order (target, type, payload) differs from the field order, so a call such as
     * new DispatchRunnable(textView, 15, ssid) passes the type code second.
     */
    public DispatchRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    // Releases the track, then signals completion and shuts the shared executor down once no release is pending.
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.target;
        c_2 releaseSignal = (c_2) this.payload;
        // The finally block runs even if flush or release throws, so the signal and the counter
        // decrement happen on every path and the counter cannot stay above zero because of a
        // failed release.
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            releaseSignal.c();
            // The counter i0 is shared across instances and guarded by g0; when it drops from 1 to
            // 0 the executor h0 is shut down and the field is set to null.
            synchronized (K2.P_2.g0) {
                K2.P_2.i0--;
                if (K2.P_2.i0 == 0) {
                    K2.P_2.h0.shutdown();
                    K2.P_2.h0 = null;
                }
            }
        }
    }

    /**
     * Backs case 19: the target is the worker whose future gets settled, and the payload is the
     * inner future it may follow.
     */
    private final void forwardInnerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        o4.a_2 innerFuture = (o4.a_2) this.payload;
        E5.h_2.e(worker, "this$0");
        E5.h_2.e(innerFuture, "$innerFuture");
        // The check of areConstraintsUnmet and the completion of future happen under the same lock.
        // If it is set, future is completed with a new N0.m_2 instead of following the inner future.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                Y0.k future = worker.future;
                E5.h_2.d(future, "future");
                String logTag = a1.a_2.a;
                future.j(new N0.m_2());
            } else {
                // The worker's future is handed the inner future through l, so it settles with
                // whatever that inner future produces.
                worker.future.l(innerFuture);
            }
        }
    }

    @Override
    public final void run() {
        // Shared scratch flag: in case 5 it ends up true only when a new seek position was
        // computed, and in case 21 it ends up true only when the variant indicator should be
        // drawn.
        boolean flag = true;
        // Set only by case 20, and only after the frame image was written to a temporary file; it
        // stays null otherwise.
        String imagePath = null;
        switch (this.type) {
            case 0:
                int value = ((F_2) this.target).p();
                ((z3.r_2) this.payload).a(value);
                return;
            case 1:
                W0.c_2 videoDispatcher = (W0.c_2) this.target;
                // getClass() here serves only as a null check, throwing NullPointerException if
                // the target is null.
                videoDispatcher.getClass();
                int sdkInt = U_2.a;
                A_2 playerListener = (A_2) videoDispatcher.c;
                B3.F_2 frameListener = (B3.F_2) this.payload;
                D_2 player = playerListener.a;
                // The frame listener is stored on the player before the event carrying the same
                // listener is handed to B.e with code 25.
                player.u0 = frameListener;
                z_2 frameEvent = new z_2(frameListener);
                player.B.e(25, frameEvent);
                return;
            case 2:
                W0.c_2 videoDispatcher2 = (W0.c_2) this.target;
                videoDispatcher2.getClass();
                int sdkInt2 = U_2.a;
                D_2 player2 = ((A_2) videoDispatcher2.c).a;
                J2.e_2 analytics = player2.G;
                J2.a_2 eventTime = analytics.P();
                // The payload string is wrapped in a J2.c_2 and passed to Q with code 1019 and the
                // event time from P().
                analytics.Q(eventTime, 1019, new J2.c_2(eventTime, (String) this.payload, 6));
                return;
            case 3:
                W0.c_2 videoDispatcher3 = (W0.c_2) this.target;
                videoDispatcher3.getClass();
                int sdkInt3 = U_2.a;
                J2.e_2 analytics2 = ((A_2) videoDispatcher3.c).a.G;
                J2.a_2 eventTime2 = analytics2.P();
                // Same pattern as case 2, but the payload is an Exception and the code is 1030.
                analytics2.Q(eventTime2, 1030, new J2.c_2(eventTime2, (Exception) this.payload, 22));
                return;
            case 4:
                C3.l_2 renderer = (C3.l_2) this.target;
                // The old texture and surface are read before the fields are overwritten so that
                // they can still be released afterwards.
                SurfaceTexture oldTexture = renderer.v;
                Surface oldSurface = renderer.w;
                SurfaceTexture newTexture = (SurfaceTexture) this.payload;
                Surface newSurface = new Surface(newTexture);
                renderer.v = newTexture;
                renderer.w = newSurface;
                // Every registered listener is moved to the new surface through v0 before anything
                // is released.
                for (A_2 surfaceListener : (CopyOnWriteArrayList<A_2>) renderer.a) {
                    surfaceListener.a.v0(newSurface);
                }
                // Release happens only after all listeners hold the new surface; either old
                // reference may be null, for example on the first swap.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 5:
                D_2 player3 = (D_2) this.target;
                G_2 update = (G_2) this.payload;
                // Counts down outstanding operations: with V = 3 and update.c = 1, V becomes 2 and
                // nothing further is applied; with V = 1 and update.c = 1, V becomes 0 and the
                // update is applied.
                int pendingOperations = player3.V - update.c;
                player3.V = pendingOperations;
                // Discontinuity fields are stored even while operations remain pending, so they
                // are not lost before the counter reaches zero.
                if (update.d) {
                    player3.W = update.e;
                    player3.X = true;
                }
                if (update.f) {
                    player3.Y = update.g;
                }
                // The playback info in update.b is applied only once no operations are pending.
                if (pendingOperations == 0) {
                    O0_2 timeline = update.b.a;
                    // True only when the player's current timeline is non-empty and the incoming
                    // one is empty; in that case x0 is reset to -1 and y0 to 0.
                    boolean timelineEmptied = !player3.w0.a.q() && timeline.q();
                    // Passed on unchanged to z0 unless a new position is computed below.
                    long positionUs = -9223372036854775807L;
                    if (timelineEmptied) {
                        player3.x0 = -1;
                        player3.y0 = 0;
                    }
                    if (!timeline.q()) {
                        List periods = Arrays.asList(((C0_2) timeline).y);
                        // The timeline's y array must have exactly as many entries as E; each
                        // entry is then copied, by index, into field b of the matching E element.
                        a_2.j(periods.size() == player3.E.size());
                        for (int periodIndex = 0; periodIndex < periods.size(); periodIndex++) {
                            ((C_2) player3.E.get(periodIndex)).b = (O0_2) periods.get(periodIndex);
                        }
                    }
                    // A position is computed only when a discontinuity is pending (X) and either
                    // the period id or the requested position differs from the current w0 values;
                    // if both match, flag turns false and positionUs keeps its initial value.
                    if (player3.X) {
                        if (update.b.b.equals(player3.w0.b) && update.b.d == player3.w0.r) {
                            flag = false;
                        }
                        if (flag) {
                            if (timeline.q() || update.b.b.a()) {
                                // For an empty timeline, or when update.b.b.a() is true, the
                                // requested position is used as it is.
                                positionUs = update.b.d;
                            } else {
                                s0_2 playbackInfo = update.b;
                                l3.u_2 periodId = playbackInfo.b;
                                long requestedPosition = playbackInfo.d;
                                Object periodUid = periodId.a;
                                M0_2 period = player3.D;
                                timeline.h(periodUid, period);
                                // Otherwise the period's offset t is added, for example a request
                                // of 5000 with t = 200 gives 5200.
                                positionUs = requestedPosition + period.t;
                            }
                        }
                    } else {
                        flag = false;
                    }
                    // X is cleared before z0 runs, so a later update starts with no discontinuity
                    // pending unless one sets X again.
                    player3.X = false;
                    player3.z0(update.b, 1, player3.Y, flag, player3.W, positionUs, -1, false);
                    return;
                }
                return;
            case 6:
                A0_2 playerMessage = (A0_2) this.payload;
                ((J_2) this.target).getClass();
                try {
                    synchronized (playerMessage) {
                    }
                    try {
                        // The finally block calls b(true) whether or not delivery through c
                        // succeeds.
                        playerMessage.a.c(playerMessage.d, playerMessage.e);
                    } finally {
                        playerMessage.b(true);
                    }
                    return;
                } catch (n_2 playbackError) {
                    a_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackError);
                    throw new RuntimeException(playbackError);
                }
            case 7:
                ((K.b_2) this.target).j((Typeface) this.payload);
                return;
            case 8:
                ComboHandler audioDispatcher = (ComboHandler) this.target;
                audioDispatcher.getClass();
                int sdkInt4 = U_2.a;
                J2.e_2 analytics3 = ((A_2) audioDispatcher.secondary).a.G;
                J2.a_2 eventTime3 = analytics3.P();
                String eventText = (String) this.payload;
                analytics3.Q(eventTime3, 1012, new I0_2(eventTime3, eventText, 23));
                return;
            case 9:
                releaseAudioTrack();
                return;
            case 10:
                N2.f_2 session = (N2.f_2) this.target;
                N2.g_2 sessionManager = session.s;
                // A new b is obtained only when sessionManager.D is non-zero and the session's c
                // flag is false; the session is then added to B, and otherwise nothing changes.
                if (sessionManager.D != 0 && !session.c) {
                    Looper looper = sessionManager.H;
                    // getClass() acts as a null check on the looper before it is passed to b.
                    looper.getClass();
                    session.b = sessionManager.b(looper, session.a, (M_2) this.payload, false);
                    sessionManager.B.add(session);
                    return;
                }
                return;
            case 11:
                O0.t_2 workTask = (O0.t_2) this.target;
                Future innerFuture = (o4.a_2) this.payload;
                // The inner future is cancelled (with interruption allowed) only when workTask.E.a
                // is a Y0.a_2; in every other case this runnable does nothing.
                if (workTask.E.a instanceof Y0.a_2) {
                    innerFuture.cancel(true);
                    return;
                }
                return;
            case 12:
                P0.d_2 sessionCallback = (P0.d_2) this.target;
                E5.h_2.e(sessionCallback, "this$0");
                O0.l_2 token = (O0.l_2) this.payload;
                E5.h_2.e(token, "$token");
                ((ComboHandler) sessionCallback.c).stopWork(token, 3);
                return;
            case 13:
                BackupFragment backupFragment = (BackupFragment) this.target;
                backupFragment.getClass();
                String logTag = BackupFragment.TAG;
                String qrCode = (String) this.payload;
                Log.i(logTag, "##### receiveBackup() with qr");
                // receiveBackup runs inside the string concatenation, so its result is logged on
                // the line that reports completion.
                Log.i(logTag, "##### receiveBackup() done with result: " + backupFragment.dcContext.receiveBackup(qrCode));
                return;
            case 14:
                Activity activity = (Activity) this.target;
                TextView textView = (TextView) this.payload;
                int transferInit = BackupTransferActivity.classInit;
                try {
                    // Any exception from the Wi-Fi lookup, including a NullPointerException if
                    // getSSID returns null, is caught and printed, and no status update follows.
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager.isWifiEnabled()) {
                        String ssid = wifiManager.getConnectionInfo().getSSID();
                        Log.i("BackupTransferActivity", "wifi ssid: " + ssid);
                        // Android reports "<unknown ssid>" when the name cannot be read; in that
                        // case, and when Wi-Fi is off, the status text is left unchanged.
                        if (!ssid.equals("<unknown ssid>")) {
                            // The TextView update is passed to DialogUtils.runOnMain as a separate
                            // case 15 runnable instead of being done here.
                            DialogUtils.runOnMain(new DispatchRunnable(textView, 15, ssid));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception wifiError) {
                    wifiError.printStackTrace();
                    return;
                }
            case 15:
                int transferInit2 = BackupTransferActivity.classInit;
                TextView statusView = (TextView) this.target;
                // Appends the network name in parentheses, so a status of "Connecting" with an
                // ssid of home becomes "Connecting (home)".
                statusView.setText(statusView.getText() + " (" + ((String) this.payload) + ")");
                return;
            case 16:
                int qrInit = QrActivity.classInit;
                QrActivity qrActivity = (QrActivity) this.target;
                qrActivity.getClass();
                // Fragment index 1 of the container is assumed to be the QrScanFragment; scanning
                // starts only if its barcode view already exists.
                QrScanFragment qrScanFragment = (QrScanFragment) ((FragmentContainer) this.payload).getFragment(1);
                CompoundBarcodeView barcodeView = qrScanFragment.barcodeView;
                if (barcodeView != null) {
                    qrScanFragment.startScanning(barcodeView, qrActivity, null);
                    return;
                }
                return;
            case 17:
                List listeners = (List) this.target;
                E5.h_2.e(listeners, "$listenersList");
                U0.f_2 tracker = (U0.f_2) this.payload;
                E5.h_2.e(tracker, "this$0");
                // Each listener receives the same tracker.e value, in list order.
                for (T0.c_2 changeListener : (Iterable<T0.c_2>) listeners) {
                    changeListener.a(tracker.e);
                }
                return;
            case 18:
                X0.s_2 resultHolder = (X0.s_2) this.target;
                Y0.k resultFuture = (Y0.k) this.payload;
                // If resultHolder.a.a is a Y0.a_2, resultFuture is cancelled; otherwise it is
                // completed with the value returned by resultHolder.s.a().
                if (!(resultHolder.a.a instanceof Y0.a_2)) {
                    resultFuture.l(resultHolder.s.a());
                    return;
                } else {
                    resultFuture.cancel(true);
                    return;
                }
            case 19:
                forwardInnerFuture();
                return;
            case 20:
                c5.i_2 captureManager = (c5.i_2) ((O0.q_2) this.target).b;
                c5.b_2 scanResult = (c5.b_2) this.payload;
                Activity captureActivity = captureManager.a;
                // A frame image is saved only when captureManager.d is true; otherwise the result
                // intent has no image path.
                if (captureManager.d) {
                    c5.s_2 previewFrame = scanResult.b;
                    D4.c_2 yuvPlane = previewFrame.a;
                    int frameWidth = yuvPlane.a;
                    int frameHeight = yuvPlane.b;
                    YuvImage yuvImage = new YuvImage(yuvPlane.c, previewFrame.b, frameWidth, frameHeight, null);
                    ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                    // The YUV frame is first compressed to JPEG at quality 90 so that
                    // BitmapFactory can decode it.
                    yuvImage.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 90, jpegStream);
                    byte[] jpegBytes = jpegStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // An inSampleSize of 2 halves each dimension, so a 640x480 frame decodes to
                    // 320x240.
                    options.inSampleSize = 2;
                    Bitmap frameBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    int rotation = previewFrame.c;
                    // A rotation of 0 keeps the decoded bitmap; any other value creates a rotated
                    // copy.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The file gets a unique name in the activity's cache directory and is
                        // written at JPEG quality 100.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileStream = new FileOutputStream(tempFile);
                        frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                        fileStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException ioError) {
                        // On failure only a warning is logged and imagePath stays null, so the
                        // result is still returned without an image.
                        Log.w("i", "Unable to create temporary file and store bitmap! " + ioError);
                    }
                }
                // The result intent uses the standard zxing scan action and SCAN_RESULT extra
                // keys.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                x4.k barcodeResult = scanResult.a;
                intent.putExtra("SCAN_RESULT", barcodeResult.a);
                intent.putExtra("SCAN_RESULT_FORMAT", barcodeResult.d.toString());
                byte[] resultBytes = barcodeResult.b;
                // Raw bytes are added only when present and non-empty; a null array counts as
                // length 0.
                int length = resultBytes == null ? 0 : resultBytes.length;
                if (length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", resultBytes);
                }
                Map metadata = barcodeResult.e;
                if (metadata != null) {
                    x4.l_2 extensionKey = x4.l_2.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number number = (Number) metadata.get(x4.l_2.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(x4.l_2.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable segments = (Iterable) metadata.get(x4.l_2.BYTE_SEGMENTS);
                    if (segments != null) {
                        int segmentIndex = 0;
                        // Segments are numbered from 0 in iteration order, giving
                        // SCAN_RESULT_BYTE_SEGMENTS_0, SCAN_RESULT_BYTE_SEGMENTS_1 and so on.
                        for (byte[] segment : (Iterable<byte[]>) segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set before captureManager.a() is called.
                captureActivity.setResult(Activity.RESULT_OK, intent);
                captureManager.a();
                return;
            case 21:
                int emojiInit = EmojiView.t;
                EmojiView emojiView = (EmojiView) this.payload;
                E5.h_2.e(emojiView, "this$0");
                CharSequence emoji = (CharSequence) this.target;
                Bitmap bitmap = emojiView.c;
                // A null emoji only clears the bitmap to transparent; the view is not invalidated
                // in this case.
                if (emoji == null) {
                    bitmap.eraseColor(0);
                } else {
                    // Drawing happens only when the captured emoji still equals the view's s
                    // field; otherwise the bitmap is left unchanged and the view is only
                    // invalidated.
                    if (emoji.equals(emojiView.s)) {
                        CharSequence displayed;
                        // When EmojiPickerView.A is set, the text goes through g0.k's f, falling
                        // back to the raw emoji if that returns null.
                        if (EmojiPickerView.A) {
                            g0.k emojiCompat = g0.k.a();
                            emojiCompat.getClass();
                            displayed = emojiCompat.f(emoji, 0, emoji.length());
                            if (displayed == null) {
                                displayed = emoji;
                            }
                        } else {
                            displayed = emoji;
                        }
                        // The variant indicator is drawn only for emojis that have variants in the bundled list
                        if (emojiView.a) {
                            Map variants = e0.f_2.c;
                            // A null variant map throws IllegalStateException instead of silently
                            // drawing no indicator.
                            if (variants == null) {
                                throw new IllegalStateException("BundledEmojiListLoader.load is not called or complete");
                            }
                            if (!variants.containsKey(emoji)) {
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                        // The bitmap is cleared before drawing so that the previous emoji does not
                        // show through.
                        bitmap.eraseColor(0);
                        Canvas canvas = new Canvas(bitmap);
                        if (displayed instanceof Spanned) {
                            Spanned spanned = (Spanned) displayed;
                            int width = canvas.getWidth();
                            // Spanned text is laid out over the full canvas width, using e0.F_2.a
                            // on API 23 and later and a centred StaticLayout on older versions.
                            Layout layout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? e0.F_2.a(spanned, emojiView.b, width) : new StaticLayout(spanned, emojiView.b, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                            layout.draw(canvas);
                        } else {
                            float measureText = emojiView.b.measureText(displayed, 0, displayed.length());
                            // Plain text is centred horizontally: on a 100-pixel canvas, text 60
                            // pixels wide starts at x = 20, and a baseline of -fontMetrics.top
                            // puts the top of the glyphs at the top edge.
                            canvas.drawText(displayed, 0, displayed.length(), (((float) canvas.getWidth()) - measureText) / 2.0f, -emojiView.b.getFontMetrics().top, emojiView.b);
                        }
                        if (flag) {
                            Drawable drawable = emojiView.getContext().getDrawable(2131231380);
                            if (drawable != null) {
                                int canvasWidth = canvas.getWidth();
                                int height = canvas.getHeight();
                                int indicatorWidth = emojiView.getContext().getResources().getDimensionPixelSize(2131166093);
                                int indicatorHeight = emojiView.getContext().getResources().getDimensionPixelSize(2131166092);
                                // The indicator sits in the bottom-right corner: on a 100x100
                                // canvas with a 12x10 indicator the bounds are (88, 90, 100, 100).
                                drawable.setBounds(new Rect(canvasWidth - indicatorWidth, height - indicatorHeight, canvasWidth, height));
                            }
                            E5.h_2.b(drawable);
                            drawable.draw(canvas);
                        }
                        emojiView.setContentDescription(emoji);
                    }
                    // Reached for every non-null emoji, whether or not it was redrawn.
                    emojiView.invalidate();
                }
                return;
            case 22:
                Context context = (Context) this.target;
                j.j_2 alertBuilder = new j.j_2(context);
                j.g_2 alertParams = alertBuilder.a;
                // The builder's m field is set to false and its f field to the payload string
                // before the OK button, which has no click listener, is added and d() is called.
                alertParams.m = false;
                alertParams.f = (String) this.payload;
                alertBuilder.setPositiveButton(android.R.string.ok, null).d();
                return;
            case 23:
                ContactSelectionListFragment contactSelectionListFragment = (ContactSelectionListFragment) this.target;
                contactSelectionListFragment.getClass();
                SparseIntArray contactIds = (SparseIntArray) this.payload;
                // The contact ids are the values of the SparseIntArray, read by index; the keys
                // are ignored, and an empty array deletes nothing.
                for (int contactIndex = 0; contactIndex < contactIds.size(); contactIndex++) {
                    contactSelectionListFragment.dcContext.deleteContact(contactIds.valueAt(contactIndex));
                }
                return;
            case 24:
                ((ChatListHolder) this.target).dcContext.markseenMsgs((int[]) this.payload);
                return;
            case 25:
                ChatListFragment chatListFragment = (ChatListFragment) this.target;
                chatListFragment.getClass();
                DcChatlist dcChatlist = (DcChatlist) this.payload;
                // A non-empty chat list shows the list and stops the button pulsing; an empty one
                // shows the empty state instead.
                if (dcChatlist.getCnt() > 0 || !TextUtils.isEmpty("")) {
                    if (dcChatlist.getCnt() <= 0 && !TextUtils.isEmpty("")) {
                        chatListFragment.list.setVisibility(View.INVISIBLE);
                        chatListFragment.emptyState.setVisibility(View.GONE);
                        chatListFragment.emptySearch.setVisibility(View.VISIBLE);
                        chatListFragment.emptySearch.setText(chatListFragment.z(2131952639, ""));
                    } else {
                        chatListFragment.list.setVisibility(View.VISIBLE);
                        chatListFragment.emptyState.setVisibility(View.GONE);
                        chatListFragment.emptySearch.setVisibility(View.INVISIBLE);
                        chatListFragment.fab.pulsing = false;
                    }
                } else {
                    chatListFragment.list.setVisibility(View.INVISIBLE);
                    chatListFragment.emptyState.setVisibility(View.VISIBLE);
                    chatListFragment.emptySearch.setVisibility(View.INVISIBLE);
                    PulsingFloatingActionButton pulsingFloatingActionButton = chatListFragment.fab;
                    // The pulse starts only on the change from not pulsing to pulsing, so repeated
                    // empty updates do not restart it.
                    if (!pulsingFloatingActionButton.pulsing) {
                        pulsingFloatingActionButton.pulsing = true;
                        pulsingFloatingActionButton.startPulse(3000);
                    }
                }
                ChatListAdapter chatListAdapter = (ChatListAdapter) chatListFragment.list.getAdapter();
                Context adapterContext = chatListAdapter.contextRef.get();
                // The adapter takes the new chat list and context only while its weak context
                // reference is still set; otherwise the update is dropped.
                if (adapterContext != null) {
                    chatListAdapter.chatlist = dcChatlist;
                    chatListAdapter.dcContext = ContextUtils.getContext(adapterContext);
                    chatListAdapter.g();
                    return;
                }
                return;
            case 26:
                Reference reference = (WeakReference) this.target;
                String html = (String) this.payload;
                int fullMsgInit = FullMsgActivity.classInit;
                try {
                    ((FullMsgActivity) reference.get()).webView.loadDataWithBaseURL("file://index.html", html, "text/html", null, null);
                    return;
                } catch (Exception loadError) {
                    loadError.printStackTrace();
                    return;
                }
            case 27:
                String qrData = (String) this.payload;
                int onboardingInit = InstantOnboardingActivity.classInit;
                InstantOnboardingActivity instantOnboardingActivity = (InstantOnboardingActivity) this.target;
                instantOnboardingActivity.getClass();
                Rpc rpc = ContextUtils.getRpc(instantOnboardingActivity);
                try {
                    // On success the accounts are started, the progress dialog (if any) is
                    // dismissed and the conversation list opens with from_welcome set, after which
                    // every activity in this task affinity is finished.
                    rpc.addTransportFromQr(instantOnboardingActivity.dcContext.getAccountId(), qrData);
                    ContextUtils.getAccounts(instantOnboardingActivity).start();
                    j.k progressDialog = instantOnboardingActivity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Context applicationContext = instantOnboardingActivity.getApplicationContext();
                    Intent launchIntent = new Intent(applicationContext, ConversationListActivity.class);
                    launchIntent.putExtra("from_welcome", true);
                    instantOnboardingActivity.startActivity(launchIntent);
                    instantOnboardingActivity.finishAffinity();
                    return;
                } catch (RpcException rpcError) {
                    // On an RPC failure the error is passed to DialogUtils.runOnMain as a case 28
                    // runnable that shows it.
                    DialogUtils.runOnMain(new DispatchRunnable(instantOnboardingActivity, 28, rpcError));
                    return;
                }
            case 28:
                int onboardingInit2 = InstantOnboardingActivity.classInit;
                InstantOnboardingActivity instantOnboardingActivity2 = (InstantOnboardingActivity) this.target;
                instantOnboardingActivity2.getClass();
                String message = ((RpcException) this.payload).getMessage();
                j.k progressDialog2 = instantOnboardingActivity2.progressDialog;
                if (progressDialog2 != null) {
                    // An IllegalArgumentException from dismiss is logged, so the error message is
                    // still shown.
                    try {
                        progressDialog2.dismiss();
                    } catch (IllegalArgumentException dismissError) {
                        Log.w("InstantOnboardingActivity", dismissError);
                    }
                }
                WelcomeActivity.showError(instantOnboardingActivity2, message);
                return;
            // Every type value without its own case ends up here and hands the payload to
            // MediaPreviewActivity.onMediaLoaded.
            default:
                int previewInit = MediaPreviewActivity.classInit;
                ((MediaPreviewActivity) this.target).onMediaLoaded((MediaPreviewItem) this.payload);
                return;
        }
    }
}
