/*
 * Applies a batch of changes to a ShortcutInfoCompatSaverImpl's in-memory maps, then passes the
 * callback to saver.h. Mode 0 treats the list as shortcut ids: it removes each id from saver.b and
 * cancels any pending future for that id in saver.c. Any other mode treats the list as J.c_2
 * shortcuts. Each shortcut with categories is copied without its icon, checked, wrapped in a j_2
 * with an icon resource name or a new file path, and stored in saver.b. Bitmap icons also start a
 * background task on saver.e, whose future replaces any earlier one in saver.c.
 */
package app.sharetarget.tasks;

import B0.j_2;

import H.Y_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;
import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

public final class ShortcutPublishTask
        implements Runnable{
    public final List shortcuts;
    public final ShortcutInfoCompatSaverImpl saver;
    public final x.h_2 callback;
    public final int mode;
    public ShortcutPublishTask(ShortcutInfoCompatSaverImpl saver, ArrayList shortcuts, x.h_2 callback, int mode){
        this.mode = mode;
        this.saver = saver;
        this.shortcuts = shortcuts;
        this.callback = callback;
    }
    @Override public final void run(){
        switch (this.mode) {
            case 0: {
                Iterator it = this.shortcuts.iterator();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    this.saver.b.remove(id);
                    v.e_2 tasks = this.saver.c;
                    // cancel(false) stops a save that has not started and lets a running one
                    // finish.
                    Future f = (o4.a_2) tasks.remove(id);
                    if (f != null) {
                        f.cancel(false);
                    }
                }
                this.saver.h(this.callback);
                break;
            }
            default: {
                Iterator iterator = this.shortcuts.iterator();
                while (iterator.hasNext()) {
                    J.c_2 shortcut = (J.c_2) iterator.next();
                    Set categories = shortcut.k;
                    // Shortcuts with null or empty categories are skipped entirely: they are not
                    // stored and no icon task starts.
                    if (categories != null && !categories.isEmpty()) {
                        ShortcutInfoCompatSaverImpl saver = this.saver;
                        saver.getClass();
                        IconCompat icon = shortcut.h;
                        String resName = null;
                        String iconUri = null;
                        if (icon != null) {
                            // These are IconCompat's type codes. Resource icons (2) keep only
                            // their resource name. Bitmap (1) and adaptive bitmap (5) icons get a
                            // path under saver.g with a random UUID name. Other types record
                            // neither, so both values stay null.
                            int type = icon.f();
                            if (type == 2) {
                                resName = saver.a.getResources().getResourceName(icon.d());
                            } else if (type == 1 || type == 5) {
                                // bitmap icons are stored as files in the bitmaps directory
                                iconUri = new File(saver.g, UUID.randomUUID().toString()).getAbsolutePath();
                            }
                        }
                        // The copy gets its own intent array, person array and category set
                        // through Arrays.copyOf and new HashSet, so later edits to those
                        // containers in the source do not reach the stored copy.
                        J.c_2 b = new J.c_2();
                        b.a = shortcut.a;
                        b.b = shortcut.b;
                        Intent[] srcIntents = shortcut.c;
                        b.c = Arrays.copyOf(srcIntents, srcIntents.length);
                        b.d = shortcut.d;
                        b.e = shortcut.e;
                        b.f = shortcut.f;
                        b.g = shortcut.g;
                        b.h = shortcut.h;
                        b.i = shortcut.i;
                        b.l = shortcut.l;
                        b.m = shortcut.m;
                        b.n = shortcut.n;
                        Y_2[] ps = shortcut.j;
                        if (ps != null) {
                            b.j = Arrays.copyOf(ps, ps.length);
                        }
                        Set ks = shortcut.k;
                        if (ks != null) {
                            b.k = new HashSet(shortcut.k);
                        }
                        PersistableBundle pb = shortcut.o;
                        if (pb != null) {
                            b.o = pb;
                        }
                        b.p = shortcut.p;
                        // The icon is cleared in the copy, because it is kept only as resName or
                        // iconUri.
                        b.h = null;
                        if (TextUtils.isEmpty(b.e)) {
                            // This exception ends the whole run, so later shortcuts are not
                            // processed and saver.h is not called.
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                        Intent[] copiedIntents = b.c;
                        if (copiedIntents == null || copiedIntents.length == 0) {
                            throw new IllegalArgumentException("Shortcut must have an intent");
                        }
                        j_2 container = new j_2(b, resName, iconUri);
                        Bitmap bitmapToCache = null;
                        IconCompat origIcon = shortcut.h;
                        if (iconUri != null) {
                            // A bitmap is taken only when a file path was assigned, that is, only
                            // for bitmap-type icons.
                            bitmapToCache = origIcon.c();
                        }
                        String id = shortcut.b;
                        v.e_2 external = saver.b;
                        // put replaces any earlier entry with the same id.
                        external.put(id, container);
                        if (bitmapToCache != null) {
                            TaskExecutor run = new TaskExecutor(saver, bitmapToCache, iconUri);
                            x.h_2 future = new x.h_2();
                            // Kind 4 makes the DispatchTask run the TaskExecutor and complete the
                            // future with null, or with the exception it threw.
                            DispatchTask dt = new DispatchTask(future, run, 4, false);
                            saver.e.submit(dt);
                            v.e_2 pending = saver.c;
                            // A still-pending icon task for the same id is cancelled, so only the
                            // newest one stays tracked.
                            Future previous = (o4.a_2) pending.put(id, future);
                            if (previous != null) {
                                previous.cancel(false);
                            }
                            // The listener runs on saver.d once the future completes.
                            future.h(new TaskExecutor(this, id, future, 0), saver.d);
                        }
                    }
                }
                // The callback is handed to saver.h once, after every shortcut has been processed.
                this.saver.h(this.callback);
                break;
            }
        }
    }
}
