/*
 * Tests ShortcutPublishTask and the remove-all DispatchTask case against a real
 * ShortcutInfoCompatSaverImpl. Each task runs on the saver's executor and completes a future the
 * test waits on. Mode 1 adds the listed shortcuts and mode 0 removes the listed ids. Results are
 * checked in the saver's maps, its XML file and its icon directory, and through a second saver
 * built on the same storage.
 */
package app.sharetarget.tasks;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;
import androidx.sharetarget.ShortcutInfoCompatSaverImpl;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPublishTaskTest {
  /**
   * Builds a shortcut with a single text/plain send intent and the given categories, which may be
   * empty.
   */
  private static J.c_2 shortcut(String id, String label, String... categories) {
    J.c_2 s = new J.c_2();
    s.b = id;
    s.e = label;
    s.c = new Intent[] {new Intent(Intent.ACTION_SEND).setType("text/plain")};
    s.k = new HashSet<>(Arrays.asList(categories));
    return s;
  }

  /**
   * Waits up to 5 seconds for the task to complete its future and throws a timeout if it does not.
   */
  private static void publish(ShortcutInfoCompatSaverImpl saver, ArrayList list, int mode) throws Exception {
    x.h_2 done = new x.h_2();
    saver.d.execute(new ShortcutPublishTask(saver, list, done, mode));
    done.get(5, TimeUnit.SECONDS);
  }

  @Test
  public void addSaveReloadRemove() throws Exception {
    ShortcutInfoCompatSaverImpl saver = new ShortcutInfoCompatSaverImpl(RuntimeEnvironment.getApplication());
    J.c_2 chat = shortcut("chat-1", "Alice", "share");
    chat.h = new IconCompat(1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    // The shortcut with no category is expected to be left out of the XML, while the bitmap icon
    // of the categorised one is written as a non-empty file in saver.g.
    publish(saver, new ArrayList<>(Arrays.asList(chat, shortcut("nocat", "Bob"))), 1);

    String xml = new String(Files.readAllBytes(saver.f.toPath()), "UTF-8");
    assertTrue(xml.contains("chat-1"));
    assertFalse(xml.contains("nocat"));
    String iconPath = ((B0.j_2) saver.b.get("chat-1")).c;
    assertTrue(new File(iconPath).length() > 0);
    assertEquals(saver.g, new File(iconPath).getParentFile());

    // a new saver loads the XML at startup (case 2)
    ShortcutInfoCompatSaverImpl reloaded = new ShortcutInfoCompatSaverImpl(RuntimeEnvironment.getApplication());
    publish(reloaded, new ArrayList<>(), 1);
    B0.j_2 loaded = (B0.j_2) reloaded.b.get("chat-1");
    assertEquals("Alice", loaded.a.e.toString());
    assertEquals(iconPath, loaded.c);
    assertEquals(Collections.singleton("share"), loaded.a.k);
    assertEquals(Intent.ACTION_SEND, loaded.a.c[0].getAction());

    // Removing by id clears the entry from the map and from the XML, and also deletes its icon
    // file.
    publish(reloaded, new ArrayList<>(Collections.singletonList("chat-1")), 0);
    assertTrue(reloaded.b.isEmpty());
    assertFalse(new String(Files.readAllBytes(reloaded.f.toPath()), "UTF-8").contains("chat-1"));
    assertFalse(new File(iconPath).exists());
  }

  @Test
  public void removeAllCancelsPendingSavesAndEmptyLabelIsRefused() throws Exception {
    ShortcutInfoCompatSaverImpl saver = new ShortcutInfoCompatSaverImpl(RuntimeEnvironment.getApplication());
    publish(saver, new ArrayList<>(Collections.singletonList(shortcut("a", "A", "share"))), 1);
    x.h_2 pending = new x.h_2();
    // A pending save for "a" is planted by hand, and case 3 must cancel it while emptying both
    // maps and the file.
    saver.c.put("a", pending);
    x.h_2 done = new x.h_2();
    saver.d.execute(new DispatchTask(saver, 3, done));
    done.get(5, TimeUnit.SECONDS);
    assertTrue(pending.isCancelled());
    assertTrue(saver.b.isEmpty() && saver.c.isEmpty());
    assertFalse(new String(Files.readAllBytes(saver.f.toPath()), "UTF-8").contains("\"a\""));

    // A shortcut with an empty label must be refused with IllegalArgumentException when the task
    // is run directly.
    ShortcutPublishTask unnamed = new ShortcutPublishTask(saver, new ArrayList<>(Collections.singletonList(shortcut("b", "", "share"))), new x.h_2(), 1);
    assertThrows(IllegalArgumentException.class, unnamed::run);
  }
}
