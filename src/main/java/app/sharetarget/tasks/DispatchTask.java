/*
 * Runs one of many small jobs chosen by the integer kind, with payload and target holding the two
 * operands that each case casts to the types it expects. Some constructors fix the kind: 9 shows a
 * dialog through a weakly held context, 21 refreshes an elapsed-time TextView, and 22 falls to the
 * default branch that polls a RecyclerView adapter. The other constructors take kind from the
 * caller, who must pair it with matching payload and target objects, or the casts in run throw
 * ClassCastException. Only target can change after construction: case 16 overwrites it with the
 * next task to run.
 */
package app.sharetarget.tasks;

import B0.d_2;
import B0.j_2;

import L5.Y_2;

import N0.q_2;

import O0.t_2;

import W0.m_2;

import X0.o_2;
import X0.s_2;

import Y0.k;

import audio.AudioRecorder;

import app.listeners.ActivityDialogAction;

import util.DialogUtils;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.ParcelFileDescriptor;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sharetarget.ShortcutInfoCompatSaverImpl;
import androidx.work.Worker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

import org.xmlpull.v1.XmlSerializer;

import w0.F_2;
import w0.r_2;

public final class DispatchTask
        implements Runnable{
    public final int kind;
    public final Object payload;
    public Object target;

    public DispatchTask(Context context, String prompt){
        this.kind = 9;
        this.payload = prompt;
        this.target = new WeakReference<Context>(context);
    }
    public DispatchTask(TextView display){
        this.kind = 21;
        this.payload = new AtomicLong(0);
        this.target = display;
    }
    public DispatchTask(Object payload, int kind, Object target){
        this.kind = kind; this.payload = payload; this.target = target;
    }
    public DispatchTask(Object target, Object payload, int kind, boolean dummy){
        this.kind = kind; this.target = target; this.payload = payload;
    }
    public DispatchTask(r_2 helper, w0.o_2 animation, int unused){
        this.kind = 22;
        this.payload = helper;
        this.target = animation;
    }
    // elapsed time as [h:]mm:ss followed by tenths of a second
    public static String formatElapsed(long millis){
        // Example: 65,432 ms gives 65 whole seconds, shown as "01:05", and 65432 / 100 = 654,
        // whose last digit is 4, so the result is "01:05.4".
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long tenths = millis / 100 % 10;
        return DateUtils.formatElapsedTime(totalSeconds) + String.format(".%01d", tenths);
    }
    /**
     * Runs the payload runnable, then calls c() on the target while holding the monitor of the
     * target's b field. The finally block makes that call happen even when the runnable throws.
     */
    private void runAndRelease(){
        try {
            Runnable r = (Runnable) payload;
            r.run();
        } finally {
            synchronized (((o_2) target).b) {
                ((o_2) target).c();
            }
        }
    }

    @Override
    public final void run(){
        switch (kind) {
            case 0: {
                // Target is the shortcut list; saver.e gets it first, and the same list is then
                // serialized under a share_targets root element.
                Object shortcuts = target;
                ArrayList<j_2> internal = (ArrayList<j_2>)shortcuts;
                ShortcutInfoCompatSaverImpl saver = (ShortcutInfoCompatSaverImpl) payload;
                saver.e(internal);
                // write
                File baseFile = saver.f;
                // The XML goes to the stream from X() and the file from c, not straight to the
                // base file. The new file and the base file are passed to m_2.U only after
                // flushing, syncing and closing have all completed.
                m_2 atomic = new m_2(baseFile);
                File out = atomic.c;
                FileOutputStream fos = null;
                try {
                    fos = atomic.X();
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    XmlSerializer serializer = Xml.newSerializer();
                    serializer.setOutput(bos, "UTF-8");
                    serializer.startDocument(null, Boolean.TRUE);
                    serializer.startTag(null, "share_targets");
                    for (j_2 target : (List<j_2>) shortcuts) {
                        d_2.h(serializer, target);
                    }
                    serializer.endTag(null, "share_targets");
                    serializer.endDocument();
                    bos.flush(); fos.flush();
                    // Sync and close failures are only logged, so m_2.U still runs after them.
                    try { fos.getFD().sync(); } catch (IOException e) { Log.e("AtomicFile", "Failed to sync file output stream"); }
                    try { fos.close(); } catch (IOException e) { Log.e("AtomicFile", "Failed to close file output stream", e); }
                    m_2.U(out, baseFile);
                } catch (Exception e) {
                    Log.e("ShortcutInfoCompatSaver", "Failed to write to file " + baseFile, e);
                    if (fos != null) {
                        try { fos.getFD().sync(); } catch (IOException ioe) { Log.e("AtomicFile", "Failed to sync file output stream"); }
                        try { fos.close(); } catch (IOException ioe) { Log.e("AtomicFile", "Failed to close file output stream", ioe); }
                        if (!out.delete()) { Log.e("AtomicFile", "Failed to delete new file " + out); }
                    }
                    // The failure is rethrown so the code running this task sees that the write
                    // did not happen.
                    throw new RuntimeException("Failed to write to file " + baseFile, e);
                }
                break;
            }
            case 1: {
                // get() on the target future blocks until it finishes. The completer is then
                // completed with null, or with whatever get() threw, including cancellation.
                x.h_2 completer = (x.h_2) payload;
                try {
                    ((o4.a_2)target).get();
                    completer.f(null);
                } catch (Exception t) {
                    completer.g(t);
                }
                break;
            }
            case 2: {
                // Both f calls and the load sit in the outer try, so a failure in either stage is
                // only logged and never stops startup. A failure while loading skips saver.e but
                // keeps any entries already merged into saver.b.
                ShortcutInfoCompatSaverImpl saver = (ShortcutInfoCompatSaverImpl) payload;
                try {
                    ShortcutInfoCompatSaverImpl.f((File)target);
                    ShortcutInfoCompatSaverImpl.f(saver.g);
                    v.e_2 external = saver.b;
                    try {
                        File file = saver.f;
                        external.putAll(d_2.c(saver.a, file));
                        Collection vals = external.values();
                        ArrayList merged = new ArrayList(vals);
                        saver.e(merged);
                    } catch (Exception e) {
                        Log.w("ShortcutInfoCompatSaver", "ShortcutInfoCompatSaver started with an exceptions ", e);
                    }
                } catch (Exception e) {
                    Log.w("ShortcutInfoCompatSaver", "ShortcutInfoCompatSaver started with an exceptions ", e);
                }
                break;
            }
            case 3: {
                // Clears saver.b and cancels every pending future in saver.c without interrupting
                // running ones. It then empties that map and passes the target to saver.h.
                ShortcutInfoCompatSaverImpl saver = (ShortcutInfoCompatSaverImpl) payload;
                saver.b.clear();
                v.e_2 map = saver.c;
                for (o4.a_2 f : (Iterable<o4.a_2>) map.values()) {
                    f.cancel(false);
                }
                map.clear();
                saver.h((x.h_2)target);
                break;
            }
            case 4: {
                // Does nothing when the target's a field is already an x.a_2. Otherwise it runs
                // the payload and completes the target with null, or with the exception the
                // payload threw.
                if (!(((x.h_2)target).a instanceof x.a_2)) {
                    try {
                        Runnable r = (Runnable) payload;
                        r.run();
                        ((x.h_2)target).f(null);
                    } catch (Exception t) {
                        ((x.h_2)target).g(t);
                    }
                }
                break;
            }
            case 5: {
                try {
                    // Work happens only while the session's n is still null. The first call wraps
                    // the session buffer, rewound to position 0, in a new reader; later calls
                    // reset the existing reader.
                    if (((B2.f_2)payload).n == null) {
                        B2.f_2 session = (B2.f_2) payload;
                        D2.b_2 reader = session.p;
                        if (reader == null) {
                            ByteBuffer b = session.a.b;
                            ((Buffer)b).position(0);
                            D2.a_2 p = new D2.a_2(b, 0);
                            session.p = new H2.a_2(p);
                        } else {
                            reader.reset();
                        }
                        session.b(session.g(session.p));
                    }
                } catch (Exception e) {
                    // Any failure stores B2.f_2.s into n, so later calls skip the work.
                    e.printStackTrace();
                    ((B2.f_2)payload).n = B2.f_2.s;
                } finally {
                    // The waiting thread held in target is unparked on both success and failure.
                    LockSupport.unpark((Thread)target);
                }
                break;
            }
            case 6: {
                ((H.h_2)target).a = payload;
                break;
            }
            case 7: {
                ((Application)target).unregisterActivityLifecycleCallbacks((H.h_2) payload);
                break;
            }
            case 8: {
                try {
                    // Prefers the reflective method d, which takes an extra reason string. It
                    // falls back to e, with two arguments, only when d is null.
                    Method stopMethod = H.i_2.d;
                    if (stopMethod != null) {
                        stopMethod.invoke(target, payload, false, "AppCompat recreation");
                    } else {
                        H.i_2.e.invoke(target, payload, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop"
                    // propagates. Subclasses and other messages are silently dropped, and all
                    // other throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            case 9: {
                // If the context has already been collected, no dialog is built.
                Context ctx = ((WeakReference<Context>) target).get();
                if (ctx != null) {
                    j.j_2 b = new j.j_2(ctx);
                    b.c(2131952434);
                    b.a.f = (String) payload;
                    b.setPositiveButton(2131952425, new ActivityDialogAction(ctx, 0))
                            .setNegativeButton(android.R.string.cancel, null)
                            .d();
                }
                break;
            }
            case 10: {
                try {
                    // The exception is always thrown, so the target future is always failed
                    // through k and never completed normally.
                    Worker w = (Worker) payload;
                    w.getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable t) {
                    ((k)target).k(t);
                }
                break;
            }
            case 11: {
                // Skipped when E.a is already a Y0.a_2. Otherwise it waits on the target future,
                // logs the start, and hands m.s.d() to E.l. Any throwable, including one from
                // get(), goes to E.k.
                if (!(((t_2)payload).E.a instanceof Y0.a_2)) {
                    try {
                        ((o4.a_2)target).get();
                        q_2.d().a(t_2.G, "Starting work for " + ((t_2)payload).c.c);
                        t_2 m = (t_2)payload;
                        m.E.l(m.s.d());
                    } catch (Throwable t) {
                        ((t_2)payload).E.k(t);
                    }
                }
                break;
            }
            case 12: {
                // Target is the description used in log messages, and payload is the task whose E
                // future is read.
                String desc = (String) target;
                t_2 task = (t_2) payload;
                try {
                    try {
                        N0.o_2 oAuto = (N0.o_2) task.E.get();
                        // A null result is logged as a failure and leaves task.u unchanged.
                        if (oAuto == null) {
                            q_2.d().b(t_2.G, task.c.c + " returned a null result. Treating it as a failure.");
                        } else {
                            q_2.d().a(t_2.G, task.c.c + " returned a " + oAuto + ".");
                            task.u = oAuto;
                        }
                    } catch (CancellationException e) {
                        q_2 logger = q_2.d();
                        // Cancellation is logged only when the level allows
                        // info.
                        if (logger.a <= Log.INFO) {
                            Log.i(t_2.G, desc + " was cancelled", e);
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        // Interruption and execution failures are logged as errors, and no result
                        // is stored.
                        q_2.d().c(t_2.G, desc + " failed because it threw an exception/error", e);
                    }
                } finally {
                    // task.b() runs after every outcome, including cancellation, failures and any
                    // exception escaping the inner handlers.
                    task.b();
                }
                break;
            }
            case 13: {
                q_2.d().a(P0.a_2.e, "Scheduling work " + ((W0.o_2) target).a);
                ((P0.a_2)payload).a.d((W0.o_2)target);
                break;
            }
            case 14: {
                // The Typeface is delivered only if the callback object stored in the target's b
                // field is non-null.
                K.b_2 fc = (K.b_2) ((B1.e_2) target).b;
                if (fc != null) fc.j((Typeface) payload);
                break;
            }
            case 15: {
                ((S.a_2)target).c(payload);
                break;
            }
            case 16: {
                // Runs tasks in a loop on the same thread. A task's failure goes to L5.y_2.g and
                // does not stop the loop, and the loop ends when self.t() returns null.
                int executedTasks = 0;
                while (true) {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable err) {
                        L5.y_2.g(v5.j_2.a, err);
                    }
                    Q5.i_2 self = (Q5.i_2) payload;
                    Runnable next = self.t();
                    if (next == null) break;
                    // The next task is stored in target before the yield check. A handed-back task
                    // therefore resumes with it and never loses it.
                    target = next;
                    executedTasks++;
                    // after 16 tasks, hand this worker back to the dispatcher when it asks for a dispatch
                    if (executedTasks >= 16 && self.c.s()) {
                        self.c.q(self, this);
                        return;
                    }
                }
                break;
            }
            case 17: {
                // Looks up the work by the string id in target. Tracking starts only if the work
                // is found and b() is true.
                W0.o_2 work = ((V0.c_2) payload).a.f.c((String) target);
                if (work != null && work.b()) {
                    Object lock = ((V0.c_2) payload).c;
                    // Both maps are updated under the same lock, so u and v always gain entries
                    // for the same key together.
                    synchronized (lock) {
                        ((V0.c_2) payload).u.put(u6.a_2.e(work), work);
                        V0.c_2 self = (V0.c_2) payload;
                        Y_2 job = constraints.WorkConstraintsTrackerKt.trackConstraints(self.w, work, (L5.u_2) self.b.c, self);
                        ((V0.c_2) payload).v.put(u6.a_2.e(work), job);
                    }
                }
                break;
            }
            case 18: {
                runAndRelease();
                break;
            }
            case 19: {
                // Skipped when the a future's own a field is already a Y0.a_2. A null result from
                // the target is turned into an IllegalStateException, which fails the a future
                // through k.
                if (!(((s_2)payload).a.a instanceof Y0.a_2)) {
                    try {
                        N0.g_2 g = (N0.g_2) ((k)target).get();
                        if (g == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((s_2)payload).c.c + ") but did not provide ForegroundInfo");
                        }
                        q_2.d().a(s_2.v, "Updating notification for " + ((s_2)payload).c.c);
                        s_2 holder = (s_2) payload;
                        k xo = holder.a;
                        N0.h_2 updater = holder.t;
                        Context context = holder.b;
                        UUID workId = holder.s.b.a;
                        X0.u_2 foregroundUpdater = (X0.u_2) updater;
                        foregroundUpdater.getClass();
                        // The update runs on the executor from foregroundUpdater.a. The holder's
                        // future is chained to the new future through l, so it completes when the
                        // update does.
                        k update = new k();
                        X0.t_2 updateTask = new X0.t_2(foregroundUpdater, update, workId, g, context);
                        foregroundUpdater.a.execute(updateTask);
                        xo.l(update);
                    } catch (Throwable t) {
                        ((s_2)payload).a.k(t);
                    }
                }
                break;
            }
            case 20: {
                pumpAudioRecording();
                break;
            }
            case 21: {
                // A start time of 0, the value the TextView constructor sets, means nothing is
                // displayed and nothing is rescheduled, so the refresh loop stops once the value
                // is 0 again.
                long start = ((AtomicLong) payload).get();
                if (start > 0) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - start;
                    String text = formatElapsed(elapsed);
                    android.widget.TextView tv = (android.widget.TextView) target;
                    tv.setText(text);
                    // refresh about ten times a second while the timer runs
                    DialogUtils.handler.postDelayed(this, 99);
                }
                break;
            }
            default: {
                // Kind 22 from the constructor and any other unmatched kind land here. Nothing
                // happens unless the RecyclerView is set, its H flag is true, and the item is not
                // marked k and has e.b() other than -1.
                r_2 adapter = (r_2) payload;
                RecyclerView rv = adapter.r;
                if (rv != null && rv.H) {
                    w0.o_2 item = (w0.o_2) target;
                    if (!item.k && item.e.b() != -1) {
                        F_2 anim = adapter.r.getItemAnimator();
                        // While the animator reports g(), or while any entry in adapter.p still
                        // has l false, the task reposts itself to the RecyclerView and checks
                        // again later.
                        if (anim == null || !anim.g()) {
                            ArrayList list = adapter.p;
                            int count = list.size();
                            boolean pending = false;
                            for (int i = 0; i < count; i++) {
                                if (!((w0.o_2) list.get(i)).l) {
                                    pending = true;
                                    break;
                                }
                            }
                            if (!pending) {
                                adapter.m.getClass();
                                // This break leaves the switch, so the task is not posted again.
                                break;
                            }
                        }
                        adapter.r.post(this);
                    }
                }
                break;
            }
        }
    }

    /**
     * Feeds audio from the recorder into the encoder until the recording flag becomes false, with
     * AudioRecorder.drainEncoder writing encoded output to the target stream. The finally block
     * stops and releases the codec and the recorder, closes the stream and calls
     * AudioRecorder.finish, whether or not an error occurred.
     */
    private void pumpAudioRecording(){
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] buffer = new byte[((AudioRecorder)payload).bufferSize];
        // The codec's input and output buffer arrays are fetched once, before the loop, and reused
        // on every pass.
        ByteBuffer[] codecInputBuffers = ((AudioRecorder)payload).codec.getInputBuffers();
        ByteBuffer[] codecOutputBuffers = ((AudioRecorder)payload).codec.getOutputBuffers();
        try {
            boolean isRecording = true;
            while (isRecording) {
                // The flag is read under the recorder's monitor at the start of each pass. The
                // chunk read after it turns false is still queued, as the final one.
                synchronized (((AudioRecorder)payload)) { isRecording = ((AudioRecorder)payload).recording; }
                AudioRecorder p = (AudioRecorder) payload;
                int bytesRead = p.audioRecord.read(buffer, 0, buffer.length);
                // Waits at most 10,000 microseconds for an input buffer. If none is free, the
                // chunk just read is dropped.
                int codecInputBufferIndex = p.codec.dequeueInputBuffer(10000);
                if (codecInputBufferIndex >= 0) {
                    ByteBuffer codecBuffer = codecInputBuffers[codecInputBufferIndex];
                    ((Buffer)codecBuffer).clear();
                    // The whole buffer is copied, but only bytesRead bytes are queued. The value 4
                    // is MediaCodec's end-of-stream flag.
                    codecBuffer.put(buffer);
                    // the last buffer after recording stops is flagged as end of stream
                    p.codec.queueInputBuffer(codecInputBufferIndex, 0, bytesRead, 0L, isRecording ? 0 : 4);
                }
                AudioRecorder.drainEncoder(p, p.codec, codecOutputBuffers, info, (ParcelFileDescriptor.AutoCloseOutputStream)target);
            }
        } catch (IOException e) {
            // Only IOException is caught and logged. Any other exception propagates after the
            // cleanup.
            Log.w("a", e);
        } finally {
            ((AudioRecorder)payload).codec.stop();
            ((AudioRecorder)payload).audioRecord.stop();
            ((AudioRecorder)payload).codec.release();
            ((AudioRecorder)payload).audioRecord.release();
            OutputStream output = (ParcelFileDescriptor.AutoCloseOutputStream)target;
            try {
                output.close();
            } catch (IOException e) {
                Log.w("y", e);
            }
            AudioRecorder.finish((AudioRecorder) payload);
        }
    }
}
