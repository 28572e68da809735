/*
 * Gathers unrelated helpers into one final class: the constructor picks a role through kind and
 * fills primary and secondary with the objects that role needs. The roles include a lazily
 * inflated ViewStub, long preferences read from and written to a WorkDatabase, and an input-stream
 * opener that turns away content and files belonging to this app. Others cover bit-image geometry,
 * a per-holder record map with flag bits, a sorted Long list paired with per-entry lists, a
 * callback that forwards mode and menu events to primary, a dialog built from DcContext.checkQr
 * results, and an adapter cache. Most instance methods cast primary or secondary to the type their
 * role expects. Called on an instance built for another role, such a method fails with
 * ClassCastException, or with NullPointerException where the field is null.
 */
package app.support;

import A3.P_2;
import A3.U_2;
import A3.u_2;

import K2.s_2;

import T.V_2;
import T.c0_2;

import T1.H0_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import helpers.ContextUtils;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcLot;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import g0.v_2;
import g0.w_2;

import j.C_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import l0.G_2;

import org.thoughtcrime.securesms.qr.BackupTransferActivity;

import qrscreens.CheckedQrListener;
import qrscreens.JoinChatListener;
import qrscreens.ScannedTextListener;

import util.DialogUtils;

import w0.b0_2;
import w0.j0_2;

import y2.B_2;

/**
 * Shared holder whose {@code kind} selects the role an instance plays;
 * {@code primary} and {@code secondary} hold the objects of that role.
 */
public final class ComboHandler implements c5.a_2, g0.o_2, o.a_2, n3.g_2 {
    /**
     * Fixed at construction; toString switches on it, printing primary and secondary as lower and
     * upper bounds for 9 and nine entries of the primary row for 21.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Field contents depend on kind alone: 19 prepares the map and reference used by
     * getCachedAdapter and putCachedAdapter, 20 the two structures behind removeEntry,
     * consumeCallbacks, clearFlag and putCallback, and any other value gets two fresh Rect
     * objects.
     */
    public ComboHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.primary = new HashMap(64);
                this.secondary = new AtomicReference();
                break;
            case 20:
                this.primary = new v.j_2();
                this.secondary = new v.g_2();
                break;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
        }
    }

    public static int compareDistance(x4.m_2 pointA, x4.m_2 pointB) {
        return com.bumptech.glide.b_2.H(x4.m_2.a(pointA, pointB));
    }

    /**
     * An absent key starts at 1 and a present count goes up by one, so a point stored with 3
     * becomes 4; keys match through HashMap's equals and hashCode on x4.m_2.
     */
    public static void incrementCount(HashMap map, x4.m_2 pivotPoint) {
        Integer count = (Integer) map.get(pivotPoint);
        map.put(pivotPoint, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
    }

    /**
     * Destination corners (0.5, 0.5), (dimensionX-0.5, 0.5), (dimensionX-0.5, dimensionY-0.5) and
     * (0.5, dimensionY-0.5) are paired in that order with topLeft, bottomRight, bottomLeft and
     * topRight; the result of D4.g_2.a goes with the image and both dimensions to a.a_2.j, and any
     * x4.g_2 reaches the caller.
     */
    public static D4.b_2 perspectiveCorrect(D4.b_2 image, x4.m_2 topLeft, x4.m_2 topRight, x4.m_2 bottomLeft, x4.m_2 bottomRight, int dimensionX, int dimensionY) throws x4.g_2 {
        // The half-unit offsets place corners in the middle of the first and last cells: for
        // dimensionX 21, low is 20.5, so x runs from 0.5 to 20.5.
        float low = dimensionX - 0.5f;
        float high = dimensionY - 0.5f;
        return a.a_2.j(image, dimensionX, dimensionY, D4.g_2.a(0.5f, 0.5f, low, 0.5f, low, high, 0.5f, high, topLeft.a, topLeft.b, bottomRight.a, bottomRight.b, bottomLeft.a, bottomLeft.b, topRight.a, topRight.b));
    }

    public static void showToast(Activity activity) {
        Toast.makeText(activity, activity.getString(2131951876), Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves secondary null, so the first inflateView call inflates the stub and isViewInflated
     * reports false until then.
     */
    public ComboHandler(ViewStub stub) {
        this.kind = 13;
        this.primary = stub;
    }

    /**
     * When the host's v is non-null, the call is handed on with true to the same-named method of
     * the object reached through w().l; a null v skips only that step. The other dispatch methods
     * follow the same pattern.
     */
    public void dispatchA(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchA(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchB(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchB(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchC(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchC(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public ComboHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is the reverse of the fields: secondary comes before primary.
     */
    public ComboHandler(Object secondary, Object primary, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Inflates on the first call only and keeps the view in secondary; later calls return it
     * without touching the stub, and callers cast the Object result back to View.
     */
    public Object inflateView() {
        if (this.secondary == null) {
            this.secondary = ((ViewStub) this.primary).inflate();
            this.primary = null;
        }
        return (View) this.secondary;
    }

    public boolean isViewInflated() {
        return this.secondary != null;
    }

    /**
     * primary holds the database for queries and transactions; secondary is an InsertAdapter on
     * the same database, which insertInTransaction writes through.
     */
    public ComboHandler(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new InsertAdapter(workDatabase, 1);
    }

    /**
     * Returns null both when no row matches key and when the matching row stores NULL in
     * long_value; if several rows match, only the first is read.
     */
    public Long getLongPreference(String key) {
        x0.j_2 statement = x0.j_2.b(1, "SELECT long_value FROM Preference where `key`=?");
        statement.e(1, key);
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        Cursor query = workDatabase.n(statement, null);
        try {
            Long value = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    value = Long.valueOf(query.getLong(0));
                }
            }
            return value;
        } finally {
            query.close();
            statement.d();
        }
    }

    /**
     * The insert runs between c() and k(), with k() in finally so it runs on every path; p() is
     * reached only when insert returns normally, so an exception skips it and propagates.
     */
    public void insertInTransaction(Preference preference) {
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        workDatabase.c();
        try {
            ((InsertAdapter) this.secondary).insert(preference);
            workDatabase.p();
        } finally {
            workDatabase.k();
        }
    }

    public ComboHandler(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 6;
        this.primary = cryptoInfo;
        this.secondary = P_2.d();
    }

    @Override
    public void h(List list) {
        // Each point is offered to the viewfinder's list, which stops accepting at 20, yet primary
        // still receives the whole list: with 18 points stored and 5 new ones, only 2 are added
        // but all 5 are forwarded.
        for (x4.m_2 point : (List<x4.m_2>) list) {
            ViewfinderView viewfinder = ((DecoratedBarcodeView) this.secondary).b;
            // keep at most 20 possible result points
            if (viewfinder.v.size() < 20) {
                viewfinder.v.add(point);
            }
        }
        ((c5.a_2) this.primary).h(list);
    }

    @Override
    public void c(c5.b_2 result) {
        ((c5.a_2) this.primary).c(result);
    }

    public ComboHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * A null entries list becomes the shared empty list; otherwise primary is an unmodifiable
     * view, so later changes the caller makes to entries still show through it.
     */
    public ComboHandler(int i, String text, ArrayList entries, byte[] data) {
        this.kind = 11;
        this.primary = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
        this.secondary = data;
    }

    /**
     * primary is the bit image read by isPointInBounds and scanTransitions; E4.a_2 is built from
     * the same image, and any x4.g_2 it throws aborts construction.
     */
    public ComboHandler(D4.b_2 image) throws x4.g_2 {
        this.kind = 4;
        this.primary = image;
        this.secondary = new E4.a_2(image);
    }

    public ComboHandler(Activity activity) {
        this.kind = 8;
        this.primary = activity;
        this.secondary = ContextUtils.getContext(activity);
    }

    /**
     * Kind 22 stores the context and a fixed cache name; every other kind stores the content
     * resolver and a WorkerTaskHolder built with 15 and the context, which openUriStream needs.
     */
    public ComboHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                this.primary = context;
                this.secondary = "image_manager_disk_cache";
                return;
            default:
                this.primary = context.getContentResolver();
                this.secondary = new WorkerTaskHolder(15, context);
                return;
        }
    }

    public ComboHandler(G_2 host) {
        this.kind = 17;
        this.primary = new CopyOnWriteArrayList();
        this.secondary = host;
    }

    /**
     * Accepts x in [0, a) but y only in the open range (0, b), reading a and b from the image: in
     * a 10 by 10 image (0, 5) passes while (5, 0) and (10, 5) fail.
     */
    public boolean isPointInBounds(x4.m_2 point) {
        float px = point.a;
        if (px >= 0) {
            D4.b_2 image = (D4.b_2) this.primary;
            if (px < image.a) {
                float py = point.b;
                if (py > 0 && py < image.b) {
                    return true;
                }
            }
        }
        return false;
    }

    public ComboHandler(y.d_2 translucentDecorView) {
        this.kind = 21;
        this.secondary = translucentDecorView;
    }

    @Override
    public Object b() {
        return (g0.y_2) this.primary;
    }

    public ComboHandler(O0.g_2 processor, WorkExecutor workTaskExecutor) {
        this.kind = 7;
        E5.h_2.e(processor, "processor");
        E5.h_2.e(workTaskExecutor, "workTaskExecutor");
        this.primary = processor;
        this.secondary = workTaskExecutor;
    }

    /**
     * Scans the sparse array from the end and replaces only the first matching value with the
     * shared marker v.h_2.a. The record is then taken out of the map and cleared before it goes to
     * j0_2.d.release, so it carries no stale flags or infos.
     */
    public void removeEntry(b0_2 holder) {
        v.g_2 sparseArray = (v.g_2) this.secondary;
        int sIndex = sparseArray.i() - 1;
        while (sIndex >= 0) {
            if (holder != sparseArray.j(sIndex)) {
                sIndex--;
                continue;
            }
            Object[] values = sparseArray.c;
            Object oldValue = values[sIndex];
            Object oReplace = v.h_2.a;
            // The marker write and setting a to true happen only when the slot does not already
            // hold the marker, so a repeated removal changes nothing there.
            if (oldValue != oReplace) {
                values[sIndex] = oReplace;
                sparseArray.a = true;
            }
            break;
        }
        // Runs whether or not the scan above found the holder; a holder missing from both
        // structures leaves everything as it was.
        j0_2 record = (j0_2) ((v.j_2) this.primary).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            j0_2.d.release(record);
        }
    }

    /**
     * A content URI whose authority is in the holder's set is refused; any other scheme except
     * file, a null scheme included, goes to the content resolver. A file is opened read-only and
     * refused when its owner uid equals this process's uid, and each refusal is a
     * FileNotFoundException.
     */
    public InputStream openUriStream(Uri uri) throws FileNotFoundException {
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String authority = uri.getAuthority();
            WorkerTaskHolder authorityHolder = (WorkerTaskHolder) this.secondary;
            boolean contains = false;
            // The authority set is loaded on first use while the holder's lock is held, so
            // concurrent callers never see a half-built set; only the membership result leaves the
            // block.
            synchronized (authorityHolder) {
                if (authorityHolder.authorities == null) {
                    authorityHolder.authorities = authorityHolder.loadAuthorities();
                }
                if (((HashSet) authorityHolder.authorities).contains(authority)) {
                    contains = true;
                }
            }
            if (contains) {
                throw new FileNotFoundException(A.a_2.n("content URI is owned by the application itself. Content provider is not explicitly allowed: ", authority));
            }
        }
        if (!"file".equals(scheme)) {
            return ((ContentResolver) this.primary).openInputStream(uri);
        }
        // Ownership is read with fstat on the opened descriptor rather than by path, so the test
        // applies to the file actually opened.
        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        int ownerUid = -1;
        try {
            ownerUid = Os.fstat(fileDescriptor).st_uid;
        } catch (ErrnoException e) {
            // Failure paths close the descriptor before throwing and ignore errors from close, so
            // no descriptor stays open when the method exits by exception.
            try { parcelFileDescriptor.close(); } catch (IOException ignored) { }
            throw new FileNotFoundException(e.getMessage());
        }
        if (ownerUid == android.os.Process.myUid()) {
            try { parcelFileDescriptor.close(); } catch (IOException ignored) { }
            throw new FileNotFoundException("File is owned by the application itself");
        }
        // Offset 0 and length -1 (AssetFileDescriptor.UNKNOWN_LENGTH) make the stream cover the
        // whole file from its start.
        AssetFileDescriptor assetFileDescriptor = new AssetFileDescriptor(parcelFileDescriptor, 0, -1);
        try {
            return assetFileDescriptor.createInputStream();
        } catch (IOException io) {
            try { assetFileDescriptor.close(); } catch (IOException ignored) { }
            throw new FileNotFoundException("Unable to create stream");
        }
    }

    /**
     * The lookup runs under the instance lock with a key built from typeKey and false; a missing
     * entry yields null.
     */
    public g2.p_2 getCachedAdapter(g2.h_2 typeKey) {
        g2.p_2 adapter;
        synchronized (this) {
            adapter = (g2.p_2) ((HashMap) this.primary).get(new B_2(typeKey, false));
        }
        return adapter;
    }

    public g2.p_2 getCachedAdapterForClass(Class cls) {
        g2.p_2 adapter;
        synchronized (this) {
            adapter = (g2.p_2) ((HashMap) this.primary).get(new B_2(cls, false));
        }
        return adapter;
    }

    /** Counts black/white transitions along the line between two points (Bresenham walk). */
    public I4.a_2 scanTransitions(x4.m_2 fromPoint, x4.m_2 toPoint) {
        boolean inBlack;
        int fromX = (int) fromPoint.a;
        int fromY = (int) fromPoint.b;
        int toX = (int) toPoint.a;
        int toY = (int) toPoint.b;
        int yDelta = Math.abs(toY - fromY);
        int xDelta = Math.abs(toX - fromX);
        // For steep lines x and y are swapped so the loop advances along the longer axis; reads
        // swap back through image.b(currentY, currentX).
        boolean steep = yDelta > xDelta;
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            int temp2 = toX;
            toX = toY;
            toY = temp2;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // error starts at -dx/2 and gains dy per step; once positive, y moves and dx is
        // subtracted. From (0,0) to (4,1): error goes -2, -1, 0, then 1 after the read at x 2, so
        // pixels read are (0,0), (1,0), (2,0), (3,1).
        int error = (-dx) / 2;
        int xStep = fromX < toX ? 1 : -1;
        int yStep = fromY < toY ? 1 : -1;
        int currentY = fromY;
        int transitions = 0;
        D4.b_2 image = (D4.b_2) this.primary;
        if (steep) {
            // The starting colour comes from the first pixel, so the first pass never counts a
            // transition; toPoint's own pixel is never read because the loop stops when currentX
            // reaches toX.
            inBlack = image.b(currentY, fromX);
        } else {
            inBlack = image.b(fromX, currentY);
        }
        for (int currentX = fromX; currentX != toX; currentX += xStep) {
            boolean nowBlack = steep ? image.b(currentY, currentX) : image.b(currentX, currentY);
            if (nowBlack != inBlack) {
                transitions++;
                inBlack = nowBlack;
            }
            int nextError = error + dy;
            if (nextError > 0) {
                if (currentY == toY) {
                    break;
                }
                currentY += yStep;
                error = nextError - dx;
            } else {
                error = nextError;
            }
        }
        return new I4.a_2(fromPoint, toPoint, transitions);
    }

    public void dispatchO(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchO(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    /**
     * Entering and leaving event's monitor waits out any thread holding that lock; then an s_2
     * built from this, event and 1 is posted to the Handler in primary, and with no handler the
     * event is dropped.
     */
    public void postUpdate(M2.d_2 event) {
        synchronized (event) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new s_2(this, event, 1));
        }
    }

    /**
     * Returns the index of the first entry strictly greater than timeUs, or -1 when none is;
     * secondary must be sorted ascending for binarySearch. With [0, 10, 10, 20]: 5 gives 1, 10
     * gives 3, 20 gives -1.
     */
    @Override
    public int a(long timeUs) {
        Long key = timeUs;
        int ignored = U_2.a;
        List times = (List) this.secondary;
        int index = Collections.binarySearch(times, key);
        if (index < 0) {
            index = ~index;
        } else {
            // move past all entries equal to the key
            int size = times.size();
            while (++index < size && ((Comparable) times.get(index)).compareTo(key) == 0) {
            }
        }
        return index >= times.size() ? -1 : index;
    }

    /**
     * primary is told first; then on the delegate, M is removed from the decor view when L is set,
     * any animator held in N gets b() before a new one built from K replaces it, J is cleared,
     * T.G_2.c runs on Q, and L() is called last.
     */
    @Override
    public void d(o.b_2 mode) {
        ((o.a_2) this.primary).d(mode);
        C_2 delegate = (C_2) this.secondary;
        if (delegate.L != null) {
            delegate.A.getDecorView().removeCallbacks(delegate.M);
        }
        if (delegate.K != null) {
            c0_2 runningAnimator = delegate.N;
            if (runningAnimator != null) {
                runningAnimator.b();
            }
            c0_2 fadeOut = V_2.a(delegate.K);
            fadeOut.a(0.0F);
            delegate.N = fadeOut;
            fadeOut.d(new j.u_2(2, this));
        }
        delegate.J = null;
        ViewGroup group = delegate.Q;
        WeakHashMap ignoredMap = V_2.a;
        T.G_2.c(group);
        delegate.L();
    }

    /**
     * Both range checks run before the list is read.
     */
    @Override
    public long e(int index) {
        A3.a_2.e(index >= 0);
        List times = (List) this.secondary;
        A3.a_2.e(index < times.size());
        return (Long) times.get(index);
    }

    @Override
    public boolean f(o.b_2 mode, MenuItem item) {
        return ((o.a_2) this.primary).f(mode, item);
    }

    /**
     * Returns the primary list at the matched index, or an empty list when every entry exceeds
     * timeUs; primary must line up index for index with the sorted secondary. With [0, 10, 10,
     * 20]: 10 gives index 1, 15 gives 2, -5 gives the empty list.
     */
    @Override
    public List k(long timeUs) {
        Long key = timeUs;
        int ignored = U_2.a;
        List times = (List) this.secondary;
        int index = Collections.binarySearch(times, key);
        if (index >= 0) {
            // move back to the first entry equal to the key
            while (true) {
                int previous = index - 1;
                if (previous < 0 || ((Comparable) times.get(previous)).compareTo(key) != 0) {
                    break;
                }
                index = previous;
            }
        } else {
            // -(index + 2) is the insertion point minus one, the last entry below the key; a miss
            // at insertion point 0 gives -1.
            index = -(index + 2);
        }
        if (index == -1) {
            return Collections.emptyList();
        }
        return (List) ((List) this.primary).get(index);
    }

    /**
     * Unlike f and m, this runs T.G_2.c on the delegate's Q before forwarding to primary.
     */
    @Override
    public boolean l(o.b_2 mode, Menu menu) {
        ViewGroup group = ((C_2) this.secondary).Q;
        WeakHashMap ignoredMap = V_2.a;
        T.G_2.c(group);
        return ((o.a_2) this.primary).l(mode, menu);
    }

    @Override
    public boolean m(o.b_2 mode, p.l_2 menu) {
        return ((o.a_2) this.primary).m(mode, menu);
    }

    @Override
    public int q() {
        return ((List) this.secondary).size();
    }

    public void dispatchP(boolean flag) {
        G_2 host = (G_2) this.secondary;
        Context context = host.t.b;
        l0.q_2 fragmentManager = host.v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchP(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchR(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchR(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchS(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchS(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchT(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchT(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchU(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchU(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchV(boolean flag) {
        G_2 host = (G_2) this.secondary;
        Context context = host.t.b;
        l0.q_2 fragmentManager = host.v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchV(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchW(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchW(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchX(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchX(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchY(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchY(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    public void dispatchZ(boolean flag) {
        l0.q_2 fragmentManager = ((G_2) this.secondary).v;
        if (fragmentManager != null) {
            fragmentManager.w().l.dispatchZ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            H0_2.t(it.next());
            throw null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return "Bounds{lower=" + (L.c_2) this.primary + " upper=" + (L.c_2) this.secondary + "}";
            case 21: {
                y.f_2 row = (y.f_2) this.primary;
                String text = "[ ";
                // A null row skips the nine entries; a non-null row needs at least nine entries in
                // w.
                if (row != null) {
                    for (int i = 0; i < 9; i++) {
                        text = y.e_2.b(text).append(row.w[i]).append(" ").toString();
                    }
                }
                return y.e_2.c(text, "] ").append(row).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Message and buttons depend on the state that checkQr returns; most states end at the shared
     * create().show() at the bottom, while 252 and 500/502 show their own dialogs and return
     * early. Unlisted states, 330 and 400 among them, use the default branch.
     */
    public void handleQrCode(final String qrRaw) {
        String shownText = qrRaw;
        Activity activity = (Activity) this.primary;
        j.j_2 builder = new j.j_2(activity);
        DcContext dcContext = (DcContext) this.secondary;
        DcLot qr = dcContext.checkQr(qrRaw);
        // This lookup runs before the state is known, so it happens for every state, even those
        // whose message never uses contactName.
        String contactName = dcContext.getContact(qr.getId()).getDisplayName();
        j.g_2 alertController = builder.a;
        switch (qr.getState()) {
            case 200:
            case 202:
                // State 202 formats its message with text1, state 200 with the contact's display
                // name; both pass the raw text to JoinChatListener on OK.
                alertController.f = qr.getState() == 202 ? activity.getString(2131952585, qr.getText1()) : activity.getString(2131951721, contactName);
                builder.setPositiveButton(android.R.string.ok, new JoinChatListener(this, activity, qrRaw, 1));
                builder.setNegativeButton(android.R.string.cancel, null);
                break;
            case 210:
            case 320:
                alertController.f = qr.getState() == 320 ? activity.getString(2131951721, contactName) : activity.getString(2131952603, contactName);
                builder.setPositiveButton(2131952688, new CheckedQrListener(this, qr, 1));
                builder.setNegativeButton(android.R.string.cancel, null);
                break;
            case 220:
                alertController.f = activity.getString(2131952590, contactName);
                builder.setPositiveButton(android.R.string.ok, null);
                break;
            case 230:
                alertController.f = activity.getString(2131952593) + "\n\n" + activity.getString(2131952589) + ":\n" + qr.getText1();
                builder.setPositiveButton(android.R.string.ok, null);
                builder.b(2131952238, new CheckedQrListener(this, qr, 0));
                break;
            case 250:
            case 520:
                String deviceName = qr.getText1();
                // 250 and 520 share buttons and differ only in the message resource chosen here.
                alertController.f = activity.getString(qr.getState() == 250 ? 2131952581 : 2131952584, deviceName);
                builder.setPositiveButton(2131952398, new ScannedTextListener(this, qrRaw, 0));
                builder.setNegativeButton(2131951775, null);
                alertController.m = false;
                break;
            case 252:
                builder.c(2131952352);
                alertController.f = activity.getString(2131952351) + "\n\n" + activity.getString(2131952353);
                builder.setPositiveButton(2131952425, new ScannedTextListener(this, qrRaw, 2));
                builder.setNegativeButton(2131951775, null);
                alertController.m = false;
                // Creating and showing the dialog here lets findViewById find its message TextView
                // for prepareMessageView; the return skips the shared show.
                j.k dialog = builder.create();
                dialog.show();
                BackupTransferActivity.prepareMessageView(activity, (TextView) dialog.findViewById(android.R.id.message));
                return;
            case 255:
                builder.c(2131952352);
                alertController.f = activity.getString(2131952350);
                builder.setNegativeButton(2131952398, null);
                break;
            case 260:
                String name = qr.getText1();
                alertController.f = activity.getString(2131952755, name);
                builder.setPositiveButton(2131952398, new ScannedTextListener(this, qrRaw, 5));
                builder.setNegativeButton(2131951775, null);
                alertController.m = false;
                break;
            case 271:
                builder.c(2131952572);
                alertController.f = activity.getString(2131952573, qr.getText1());
                builder.setPositiveButton(2131952572, new ScannedTextListener(this, qrRaw, 3));
                // The check lowercases first, so text starting with HTTPS also gets the extra
                // button.
                if (qrRaw.toLowerCase().startsWith("http")) {
                    builder.b(2131952405, new ScannedTextListener(this, qrRaw, 4));
                }
                builder.setNegativeButton(2131951775, null);
                alertController.m = false;
                break;
            case 332:
                String text = qr.getText1();
                alertController.f = String.format(activity.getString(2131952587), text);
                // Here text1, not the raw text, is shown and passed to both listeners.
                builder.setPositiveButton(2131952405, new ScannedTextListener(this, text, 8));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.b(2131952238, new ScannedTextListener(this, text, 9));
                break;
            case 500:
            case 502:
                // 500 uses a fixed message, 502 formats one with text1; the dialog comes from
                // builder.d(), its neutral button is styled, and the return skips the shared show.
                String errorText = qr.getState() == 500 ? activity.getString(2131952775) : activity.getString(2131952776, qr.getText1());
                builder.c(2131952600);
                alertController.f = errorText;
                builder.b(2131952620, new ScannedTextListener(this, qrRaw, 6));
                builder.setPositiveButton(2131952398, null);
                DialogUtils.styleButton(builder.d(), DialogInterface.BUTTON_NEUTRAL);
                return;
            case 510:
            case 512:
                builder.c(2131952600);
                alertController.f = activity.getString(2131952623);
                builder.b(2131952622, new ScannedTextListener(this, qrRaw, 7));
                builder.setPositiveButton(2131952398, null);
                break;
            default:
                int state = qr.getState();
                String fallbackMessage;
                // State 330 uses text1 for both the message and the listener; 400 puts text1 above
                // the usual message; other states show the raw text.
                if (state != 330) {
                    fallbackMessage = state != 400 ? activity.getString(2131952586, qrRaw) : qr.getText1() + "\n\n" + activity.getString(2131952586, qrRaw);
                } else {
                    shownText = qr.getText1();
                    fallbackMessage = activity.getString(2131952586, shownText);
                }
                alertController.f = fallbackMessage;
                builder.setPositiveButton(android.R.string.ok, null);
                builder.b(2131952238, new ScannedTextListener(this, shownText, 1));
                break;
        }
        builder.create().show();
    }

    @Override
    public boolean g(CharSequence text, int start, int end, v_2 rasterizer) {
        // With bit 4 of rasterizer.c set, no span is added but true is still returned.
        if ((rasterizer.c & 4) > 0) {
            return true;
        }
        if (this.primary == null) {
            // Made once: a Spannable is wrapped as is, other text is copied into a
            // SpannableString. Later calls reuse this wrapper, which b() returns.
            this.primary = new g0.y_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((d2.a_2) this.secondary).getClass();
        w_2 span = new w_2(rasterizer);
        ((g0.y_2) this.primary).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Returns null when the holder has no entry or none of mask's bits are set; otherwise clears
     * them and returns b for mask 4 or c for mask 8. With a = 12, mask 4 returns b leaving 8, then
     * mask 8 returns c and drops the entry; with a = 9, mask 8 leaves 1, so the entry is dropped
     * too.
     */
    public u_2 consumeCallbacks(b0_2 holder, int mask) {
        v.j_2 simpleArrayMap = (v.j_2) this.primary;
        int index = simpleArrayMap.d(holder);
        if (index < 0) {
            return null;
        }
        j0_2 record = (j0_2) simpleArrayMap.j(index);
        if (record != null && (record.a & mask) != 0) {
            int remaining = record.a = record.a & ~mask;
            u_2 info;
            if (mask == 4) {
                info = record.b;
            } else {
                if (mask != 8) {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                info = record.c;
            }
            // 12 is 4 | 8. When neither bit is left, the map entry is removed and the record is
            // cleared before it is passed to j0_2.d.release.
            if ((remaining & 12) == 0) {
                simpleArrayMap.h(index);
                record.a = 0;
                record.b = null;
                record.c = null;
                j0_2.d.release(record);
            }
            return info;
        }
        return null;
    }

    /**
     * ANDing with -2 clears bit 1 and keeps all others; a holder with no record is ignored and
     * none is created.
     */
    public void clearFlag(b0_2 holder) {
        j0_2 record = (j0_2) ((v.j_2) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.a &= -2;
    }

    /**
     * A record from j0_2.a() is stored on first use; c and bit 8 are then set for consumeCallbacks
     * with mask 8 to read and clear, and a second call replaces c.
     */
    public void putCallback(b0_2 holder, u_2 info) {
        v.j_2 simpleArrayMap = (v.j_2) this.primary;
        j0_2 record = (j0_2) simpleArrayMap.get(holder);
        if (record == null) {
            record = j0_2.a();
            simpleArrayMap.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * The reference in secondary is reset to null only when no adapter was mapped under this key
     * before, so replacing an entry leaves it as is; this runs under the same lock as the lookups.
     */
    public void putCachedAdapter(Class cls, g2.p_2 adapter) {
        synchronized (this) {
            if (((HashMap) this.primary).put(new B_2(cls, true), adapter) == null) {
                ((AtomicReference) this.secondary).set(null);
            }
        }
    }

    /**
     * The X0.p_2 is built from the stored processor, the id, false and the reason, then given to
     * the executor in secondary.
     */
    public void stopWork(O0.l_2 workSpecId, int stopReason) {
        E5.h_2.e(workSpecId, "workSpecId");
        X0.p_2 stopWorkRunnable = new X0.p_2((O0.g_2) this.primary, workSpecId, false, stopReason);
        ((WorkExecutor) this.secondary).execute(stopWorkRunnable);
    }
}
