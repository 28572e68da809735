package W0;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the AtomicFile helper: writes go to a ".new" file that is renamed over the base. */
public final class m_2 {
  /** The file being written. */
  public final File c;

  public m_2(File base) {
    this.c = new File(base.getPath() + ".new");
  }

  /** Opens the new file for writing. */
  public FileOutputStream X() throws IOException {
    File parent = c.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("Failed to create directory for " + c);
    return new FileOutputStream(c);
  }

  /** Moves the written file over the base file. */
  public static void U(File written, File base) {
    if (!written.renameTo(base)) Log.e("AtomicFile", "Failed to rename " + written + " to " + base);
  }
}
