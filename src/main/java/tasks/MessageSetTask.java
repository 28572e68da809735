/*
 * Runs one action over a set of chosen messages. Only kind 13 does anything: it copies each
 * message's file into the public Downloads folder.
 */
package tasks;

import android.os.Environment;
import android.util.Log;

import com.b44t.messenger.DcMsg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** A task on a set of selected messages; kind 13 saves their attachments to the Downloads folder. */
public final class MessageSetTask implements Runnable {
  public final Object fragment;
  public final int kind;
  public final Set<DcMsg> messages;

  public MessageSetTask(Object fragment, int kind, Set<DcMsg> messages) {
    this.fragment = fragment;
    this.kind = kind;
    this.messages = messages;
  }

  @Override
  public void run() {
    if (kind == 13) {
      File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // Creates the folder if it doesn't exist yet, so the copies below have a target.
      downloads.mkdirs();
      for (DcMsg message : messages) {
        // Messages without an attached file have an empty path and are skipped.
        if (message.getFile().isEmpty()) continue;
        File source = new File(message.getFile());
        try {
          // Files keep their own names, so two messages with the same file name leave only the one
          // copied last. A failed copy is logged and the loop goes on.
          Files.copy(source.toPath(), new File(downloads, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
          Log.w("MessageSetTask", "saving " + source + " failed", e);
        }
      }
    }
  }
}
