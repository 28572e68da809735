package app.sharetarget.tasks;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Kind 1 saves a shortcut's bitmap icon as a PNG file; kind 0 runs when such a save has finished
 * and drops it from the saver's pending saves.
 */
public final class TaskExecutor implements Runnable {
  public final int kind;
  public final Object a;
  public final Object b;
  public final Object c;

  public TaskExecutor(ShortcutInfoCompatSaverImpl saver, Bitmap bitmap, String path) {
    this.kind = 1; this.a = saver; this.b = bitmap; this.c = path;
  }

  public TaskExecutor(ShortcutPublishTask task, String id, x.h_2 future, int kind) {
    this.kind = kind; this.a = task; this.b = id; this.c = future;
  }

  @Override
  public void run() {
    if (kind == 1) {
      File file = new File((String) c);
      ShortcutInfoCompatSaverImpl.f(file.getParentFile());
      try (FileOutputStream out = new FileOutputStream(file)) {
        if (!((Bitmap) b).compress(Bitmap.CompressFormat.PNG, 100, out)) {
          throw new IOException("Unable to compress bitmap");
        }
      } catch (IOException e) {
        throw new RuntimeException("Unable to write bitmap to file " + file, e);
      }
      return;
    }
    ShortcutInfoCompatSaverImpl saver = ((ShortcutPublishTask) a).saver;
    // a newer save for the same id stays pending
    if (saver.c.get(b) == c) saver.c.remove(b);
    try {
      ((x.h_2) c).get();
    } catch (Exception e) {
      Log.w("ShortcutInfoCompatSaver", "Failed to save icon of " + b, e);
    }
  }
}
