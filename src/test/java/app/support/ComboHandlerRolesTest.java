/*
 * Exercises ComboHandler in many unrelated roles, where the constructor and its arguments pick the
 * role. Each test builds one handler, drives it with a few calls and checks the results against
 * hand-traced values. Tests often read public fields such as primary and secondary, or fields of
 * collaborators, to see state the handler changed. Robolectric supplies the Android classes and
 * the shadows for the package manager, content resolver, process uid, main looper and toasts, and
 * no test depends on another.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteConstraintException;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.*;
import android.text.Spannable;
import android.view.*;
import android.widget.FrameLayout;
import androidx.work.impl.WorkDatabase;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import x4.m_2;

/** The other roles of ComboHandler, one test each (related roles grouped). */
@RunWith(RobolectricTestRunner.class)
public class ComboHandlerRolesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void preferenceStoreOnSqlite() {
    WorkDatabase db = new WorkDatabase(context, null);
    ComboHandler store = new ComboHandler(db);
    // Inserting an existing key replaces its value (42, then 7). A stored null reads back as null,
    // the same as a missing key.
    store.insertInTransaction(new Preference("last_cancel_all_time_ms", 42L));
    store.insertInTransaction(new Preference("reschedule_needed", null));
    assertEquals(Long.valueOf(42), store.getLongPreference("last_cancel_all_time_ms"));
    assertNull(store.getLongPreference("reschedule_needed"));
    assertNull(store.getLongPreference("missing"));
    store.insertInTransaction(new Preference("last_cancel_all_time_ms", 7L));
    assertEquals(Long.valueOf(7), store.getLongPreference("last_cancel_all_time_ms"));
    // a failed insert still ends the transaction
    assertThrows(SQLiteConstraintException.class, () -> store.insertInTransaction(new Preference(null, 1L)));
    // Reading inTransaction on db.a after the throw checks that the failed insert left no
    // transaction open.
    assertFalse(db.a.inTransaction());
  }

  @Test
  public void barcodeDetectorHelpers() throws Exception {
    D4.b_2 image = new D4.b_2(20, 20);
    // A 20 by 20 bit image with columns 5 to 9 set in every row: a vertical bar five pixels wide
    // and twenty tall.
    for (int y = 0; y < 20; y++) for (int x = 5; x < 10; x++) image.set(x, y);
    ComboHandler detector = new ComboHandler(image);
    // These asserts show that (0,0) and x equal to the width 20 count as out of bounds, while
    // (0,1) counts as in.
    assertTrue(detector.isPointInBounds(new m_2(0, 1)));
    assertFalse(detector.isPointInBounds(new m_2(0, 0)));
    assertFalse(detector.isPointInBounds(new m_2(20, 5)));
    // Expected counts by geometry: the row at y 3 enters the bar at x 5 and leaves it at x 10,
    // giving 2. The diagonal from (3,0) to (12,19) also crosses it in and out. The column at x 2
    // never meets it, giving 0.
    assertEquals(2, detector.scanTransitions(new m_2(0, 3), new m_2(19, 3)).c);
    assertEquals(2, detector.scanTransitions(new m_2(3, 0), new m_2(12, 19)).c);
    assertEquals(0, detector.scanTransitions(new m_2(2, 0), new m_2(2, 19)).c);
    // (0,0) to (3,4) is a 3-4-5 right triangle, so the distance is exactly 5.
    assertEquals(5, ComboHandler.compareDistance(new m_2(0, 0), new m_2(3, 4)));
    HashMap counts = new HashMap();
    m_2 pivot = new m_2(1, 1);
    ComboHandler.incrementCount(counts, pivot);
    ComboHandler.incrementCount(counts, pivot);
    assertEquals(2, counts.get(pivot));
    // grid corners (0,0) (3,0) (3,3) (0,3) are the 2nd, 5th, 4th and 3rd points
    D4.b_2 grid = ComboHandler.perspectiveCorrect(image, new m_2(2.5f, 2.5f), new m_2(2.5f, 17.5f),
        new m_2(17.5f, 17.5f), new m_2(17.5f, 2.5f), 4, 4);
    // With those corners the 4 by 4 grid samples the image 5 pixels apart, at 2.5, 7.5, 12.5 and
    // 17.5 on each axis. Only 7.5 falls inside the bar from 5 to 9, so only grid column 1 is set.
    for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) assertEquals(x == 1, grid.b(x, y));
  }

  @Test
  public void uriOpenerRefusesOwnProvidersAndFiles() throws Exception {
    ProviderInfo provider = new ProviderInfo();
    // The string holds two authorities separated by a semicolon, and the refused URI below uses
    // the second one.
    provider.authority = "org.thoughtcrime.securesms.a;org.thoughtcrime.securesms.b";
    provider.name = "org.thoughtcrime.securesms.Files";
    provider.packageName = context.getPackageName();
    shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
    ComboHandler opener = new ComboHandler(context, 0);
    assertThrows(FileNotFoundException.class, () -> opener.openUriStream(Uri.parse("content://org.thoughtcrime.securesms.b/x")));
    Uri other = Uri.parse("content://other.app/x");
    shadowOf(context.getContentResolver()).registerInputStream(other, new ByteArrayInputStream("yo".getBytes()));
    assertEquals("yo", read(opener.openUriStream(other)));
    File file = File.createTempFile("combo", ".txt");
    Files.writeString(file.toPath(), "hi");
    // The owner uid comes from the unix attribute view, which exists only on file systems that
    // support it.
    int owner = (Integer) Files.getAttribute(file.toPath(), "unix:uid");
    // With the process uid equal to the file's owner the file URI is refused. With a uid one
    // higher it opens.
    ShadowProcess.setUid(owner);
    assertThrows(FileNotFoundException.class, () -> opener.openUriStream(Uri.fromFile(file)));
    ShadowProcess.setUid(owner + 1);
    assertEquals("hi", read(opener.openUriStream(Uri.fromFile(file))));
  }

  private static String read(InputStream in) throws Exception {
    return new String(in.readAllBytes());
  }

  @Test
  public void fragmentDispatchesForwardToParentManager() throws Exception {
    l0.G_2 parentManager = new l0.G_2(new l0.u_2(context), null);
    l0.q_2 parent = new l0.q_2();
    parent.manager = parentManager;
    // The child manager gets parent as its parent fragment, and parent holds parentManager, which
    // links the two managers.
    l0.G_2 child = new l0.G_2(new l0.u_2(context), parent);
    List<Method> dispatches = new ArrayList<>();
    // Looks up dispatchA, dispatchB, dispatchC, dispatchO and the rest of the fourteen letters,
    // each taking one boolean. A missing method makes getMethod throw, which fails the test.
    for (char c : "ABCOPRSTUVWXYZ".toCharArray()) dispatches.add(ComboHandler.class.getMethod("dispatch" + c, boolean.class));
    for (Method m : dispatches) m.invoke(child.l, false);
    // an entry registered with the parent's dispatcher is reached through every child dispatch
    ((List) parentManager.l.primary).add(new Object());
    for (Method m : dispatches) {
      // Method.invoke wraps whatever the dispatch throws, so the cause is checked: the bare Object
      // added above leads to a NullPointerException in every method.
      InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> m.invoke(child.l, false));
      assertTrue(e.getCause() instanceof NullPointerException);
    }
  }

  @Test
  public void subtitleFindsCuesAroundTimes() {
    List<List> cues = Arrays.asList(Arrays.asList("a"), Arrays.asList("b"), Arrays.asList("c"), Arrays.asList("d"));
    ComboHandler subtitle = new ComboHandler(cues, 0, Arrays.asList(0L, 10L, 10L, 20L));
    // Indexes 1 and 2 share time 10, so the asserts below fix how the tie resolves: a(10) expects
    // 3, the index with time 20, and k(10) expects the cue at index 1.
    assertEquals(4, subtitle.q());
    assertEquals(10, subtitle.e(2));
    assertThrows(IllegalArgumentException.class, () -> subtitle.e(4));
    assertEquals(3, subtitle.a(10));
    assertEquals(1, subtitle.a(5));
    assertEquals(-1, subtitle.a(25));
    assertEquals(Arrays.asList("b"), subtitle.k(10));
    assertEquals(Arrays.asList("c"), subtitle.k(15));
    assertEquals(Collections.emptyList(), subtitle.k(-1));
  }

  @Test
  public void viewHolderInfoStore() {
    ComboHandler store = new ComboHandler(20);
    w0.b0_2 holder = new w0.b0_2(new View(context));
    A3.u_2 info = new A3.u_2();
    store.putCallback(holder, info);
    assertNull(store.consumeCallbacks(holder, 4));
    store.clearFlag(holder);
    // The stored info is handed out only once: a second consume with 8 returns null until
    // putCallback runs again.
    assertSame(info, store.consumeCallbacks(holder, 8));
    assertNull(store.consumeCallbacks(holder, 8));
    store.putCallback(holder, info);
    // With the info put back, consuming with 9 throws instead of returning.
    assertThrows(IllegalArgumentException.class, () -> store.consumeCallbacks(holder, 9));
    store.removeEntry(holder);
    assertNull(store.consumeCallbacks(holder, 8));
  }

  @Test
  public void serializerCacheKeepsTypedPutsFromUntypedLookups() {
    ComboHandler cache = new ComboHandler(19);
    AtomicReference readOnlyMap = (AtomicReference) cache.secondary;
    readOnlyMap.set("old");
    cache.putCachedAdapter(String.class, new g2.p_2());
    // The first put for String clears the reference seeded above, yet an untyped lookup for String
    // still finds nothing.
    assertNull(cache.getCachedAdapterForClass(String.class));
    assertNull(readOnlyMap.get());
    readOnlyMap.set("kept");
    cache.putCachedAdapter(String.class, new g2.p_2());
    // A second put for an already cached class leaves the reference as it is.
    assertEquals("kept", readOnlyMap.get());
  }

  @Test
  public void smallHolders() {
    ArrayList entries = new ArrayList(Arrays.asList("x"));
    ComboHandler stream = new ComboHandler(1, "eng", entries, new byte[] {7});
    // Adding to the caller's list after construction shows through primary, so the list is
    // wrapped, not copied.
    entries.add("y");
    assertEquals(Arrays.asList("x", "y"), stream.primary);
    assertThrows(UnsupportedOperationException.class, () -> ((List) stream.primary).add("z"));
    assertEquals(Collections.emptyList(), new ComboHandler(1, "eng", null, null).primary);
    MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    ComboHandler crypto = new ComboHandler(cryptoInfo);
    assertSame(cryptoInfo, crypto.primary);
    assertEquals(0, ((MediaCodec.CryptoInfo.Pattern) crypto.secondary).getEncryptBlocks());
    FrameLayout parent = new FrameLayout(context);
    ViewStub viewStub = new ViewStub(context, android.R.layout.simple_list_item_1);
    // A ViewStub inflates only when it has a parent, and the inflated view takes its place there.
    parent.addView(viewStub);
    ComboHandler lazy = new ComboHandler(viewStub);
    assertFalse(lazy.isViewInflated());
    Object view = lazy.inflateView();
    assertSame(view, lazy.inflateView());
    assertSame(parent, ((View) view).getParent());
    assertTrue(lazy.isViewInflated());
  }

  @Test
  public void stopWorkRunsOnTheExecutor() {
    O0.g_2 processor = new O0.g_2();
    List<Runnable> queued = new ArrayList<>();
    // The executor only appends runnables to queued, so nothing runs until the test runs one by
    // hand.
    ComboHandler launcher = new ComboHandler(processor, new WorkExecutor(queued::add));
    O0.l_2 token = new O0.l_2("work-1");
    launcher.stopWork(token, 3);
    // The stop is deferred to the executor: the map stays empty until the queued runnable runs,
    // and then it maps the token to 3.
    assertTrue(processor.a.isEmpty());
    queued.get(0).run();
    assertEquals(Integer.valueOf(3), processor.a.get(token));
    // A null token is rejected on the calling thread, not later when queued work runs.
    assertThrows(NullPointerException.class, () -> launcher.stopWork(null, 3));
  }

  @Test
  public void callbackWrappersForward() {
    List<Object> calls = new ArrayList<>();
    // Records what reaches the wrapped callback: the list size for h and a marker for c.
    c5.a_2 scanner = new c5.a_2() {
      @Override public void c(c5.b_2 result) { calls.add("result"); }
      @Override public void h(List list) { calls.add(list.size()); }
    };
    DecoratedBarcodeView barcodeView = new DecoratedBarcodeView(context);
    ComboHandler barcode = new ComboHandler(scanner, 0, barcodeView);
    List points = new ArrayList();
    for (int i = 0; i < 25; i++) points.add(new m_2(i, i));
    barcode.h(points);
    barcode.c(null);
    // The view ends with 20 points while the callback saw all 25 and then the result, in call
    // order.
    assertEquals(20, barcodeView.b.v.size());
    assertEquals(Arrays.asList(25, "result"), calls);

    ComboHandler emoji = new ComboHandler(null, 0, new d2.a_2());
    g0.v_2 glyph = new g0.v_2();
    assertTrue(emoji.g("a :) b", 2, 4, glyph));
    glyph.c = 4;
    assertTrue(emoji.g("a :) b", 5, 6, glyph));
    Spannable text = ((g0.y_2) emoji.b()).a;
    Object[] spans = text.getSpans(0, text.length(), Object.class);
    // Only one span results, starting where ":)" starts at index 2. Flags 33 equal
    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    assertEquals(1, spans.length);
    assertEquals(2, text.getSpanStart(spans[0]));
    assertEquals(33, text.getSpanFlags(spans[0]));
  }

  @Test
  public void actionModeWrapperEndsTheMode() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> calls = new ArrayList<>();
    o.a_2 callback = new o.a_2() {
      @Override public void d(o.b_2 mode) { calls.add("d"); }
      @Override public boolean f(o.b_2 mode, android.view.MenuItem item) { calls.add("f"); return true; }
      @Override public boolean l(o.b_2 mode, android.view.Menu menu) { calls.add("l"); return true; }
      @Override public boolean m(o.b_2 mode, p.l_2 menu) { calls.add("m"); return false; }
    };
    j.C_2 delegate = new j.C_2();
    delegate.A = activity.getWindow();
    delegate.K = new View(activity);
    delegate.Q = new FrameLayout(activity);
    delegate.Q.addView(delegate.K);
    activity.setContentView(delegate.Q);
    delegate.R = true;
    ComboHandler wrapper = new ComboHandler(callback, 0, delegate);
    // The wrapper returns what the callback returns: true for l and f, false for m.
    assertTrue(wrapper.l(null, null) && wrapper.f(null, null));
    assertFalse(wrapper.m(null, null));
    wrapper.d(null);
    assertEquals(Arrays.asList("l", "f", "m", "d"), calls);
    assertNull(delegate.J);
    assertFalse(delegate.R);
    // Advancing the main looper clock by a second runs the delayed work that leaves K fully
    // transparent and GONE.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(0f, delegate.K.getAlpha(), 0f);
    assertEquals(View.GONE, delegate.K.getVisibility());
  }

  @Test
  public void eventDispatcherPostsUpdate() {
    List<Object> seen = new ArrayList<>();
    M2.d_2 counters = new M2.d_2();
    I2.D_2 player = new I2.D_2(null);
    player.G.a.listeners.add(new J2.AnalyticsListener() {
      @Override public void onAudioDisabled(J2.a_2 t, M2.d_2 c) { seen.add(c); }
    });
    I2.A_2 listener = new I2.A_2(player);
    new ComboHandler(new Handler(Looper.getMainLooper()), 0, listener).postUpdate(counters);
    // The wrapper without a handler delivers nothing: after idling, seen holds the counters once,
    // from the first wrapper only.
    new ComboHandler(null, 0, listener).postUpdate(counters);
    // The first wrapper posts to the main looper, so nothing arrives until the looper idles.
    assertTrue(seen.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(counters), seen);
  }

  @Test
  public void toStringsAndToast() {
    ComboHandler bounds = new ComboHandler(new L.c_2(1, 2, 3, 4), 9, new L.c_2(5, 6, 7, 8));
    assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}", bounds.toString());
    ComboHandler row = new ComboHandler(new y.d_2());
    assertEquals("[ ] null", row.toString());
    y.f_2 variable = new y.f_2("v");
    variable.w[0] = 1;
    row.primary = variable;
    assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] v", row.toString());
    ComboHandler.showToast(Robolectric.buildActivity(Activity.class).setup().get());
    assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
  }
}
