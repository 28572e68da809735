package androidx.sharetarget;

import android.content.Context;

import app.sharetarget.tasks.DispatchTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the sharetarget library's shortcut saver: keeps share-target shortcuts in an XML file. */
public final class ShortcutInfoCompatSaverImpl {
  public final Context a;
  /** Stored shortcuts by id (B0.j_2). */
  public final v.e_2 b = new v.e_2();
  /** Pending bitmap saves by id (o4.a_2). */
  public final v.e_2 c = new v.e_2();
  /** Runs the changes to b and c. */
  public final Executor d = Executors.newSingleThreadExecutor();
  /** Runs the disk writes. */
  public final ExecutorService e = Executors.newSingleThreadExecutor();
  /** The XML file. */
  public final File f;
  /** The bitmap folder. */
  public final File g;

  /** Loads the saved shortcuts on d. */
  public ShortcutInfoCompatSaverImpl(Context context) {
    // d and e keep their threads for good, unlike the library's executors, whose single thread
    // ends after sitting idle.
    this.a = context;
    File workDir = new File(context.getFilesDir(), "ShortcutInfoCompatSaver_share_targets");
    this.f = new File(workDir, "targets.xml");
    this.g = new File(workDir, "ShortcutInfoCompatSaver_share_targets_bitmaps");
    d.execute(new DispatchTask(this, 2, workDir));
  }

  /** Deletes the bitmap files that none of the shortcuts (B0.j_2) names. */
  public void e(List shortcuts) {
    HashSet<String> kept = new HashSet<>();
    for (Object shortcut : shortcuts) kept.add(((B0.j_2) shortcut).c);
    File[] files = g.listFiles();
    if (files == null) return;
    for (File file : files) {
      if (!kept.contains(file.getAbsolutePath())) file.delete();
    }
  }

  /** Creates the folder when it is missing. */
  public static void f(File dir) {
    if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("Cannot create " + dir);
  }

  /** Writes the stored shortcuts on e; the callback completes when the file is written. */
  public void h(x.h_2 callback) {
    x.h_2 written = new x.h_2();
    e.submit(new DispatchTask(written, new DispatchTask(this, 0, new ArrayList(b.values())), 4, false));
    written.h(new DispatchTask(callback, 1, written), d);
  }
}
