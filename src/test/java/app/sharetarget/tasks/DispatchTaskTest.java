/*
 * Tests DispatchTask, whose int argument selects what each run does, along with several scheduling
 * helpers: an elapsed-time label, starting and collecting a wrapped worker, foreground info for
 * expedited work, delayed scheduling, a serial executor, constraint tracking for foreground work
 * and a limited dispatcher. Outcomes are read from Robolectric's captured log, from the fields the
 * tasks fill in and from the causes of failed futures. Queues backed by plain lists stand in for
 * executors, so each test decides exactly when a handed-off runnable runs.
 */
package app.sharetarget.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Joins every captured log message, one per line, so a test can search the whole log for a
   * substring.
   */
  private static String logged() {
    StringBuilder all = new StringBuilder();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) all.append(item.msg).append('\n');
    return all.toString();
  }

  /**
   * Returns the cause of an ExecutionException, or null when the future succeeds. Cancellation and
   * interruption are not caught and reach the caller.
   */
  private static Throwable failure(o4.a_2 future) throws Exception {
    try {
      future.get();
      return null;
    } catch (ExecutionException e) {
      return e.getCause();
    }
  }

  /**
   * Counts every start, so a test can prove that a cancelled wrapper never starts its worker. The
   * parameters run callbacks directly on the calling thread.
   */
  private static ListenableWorker worker(o4.a_2 result, AtomicInteger starts) {
    ListenableWorker worker = new ListenableWorker() {
      @Override public o4.a_2 d() {
        starts.incrementAndGet();
        return result;
      }
    };
    worker.b = new WorkerParameters(UUID.randomUUID(), Runnable::run);
    return worker;
  }

  @Test
  public void timerShowsElapsedTimeEveryTenthOfASecond() {
    // 3723456 ms is 1 h, 2 min and 3.456 s, which shows as "1:02:03.4" with the tenths truncated.
    // Zero drops the hour field and shows "00:00.0".
    assertEquals("1:02:03.4", DispatchTask.formatElapsed(3723456));
    assertEquals("00:00.0", DispatchTask.formatElapsed(0));
    TextView view = new TextView(app);
    DispatchTask timer = new DispatchTask(view);
    // No start time is set yet, so this run must leave the label empty.
    timer.run();
    assertEquals("", view.getText().toString());
    ((AtomicLong) timer.payload).set(System.currentTimeMillis() - 3723456);
    timer.run();
    assertTrue(view.getText().toString().startsWith("1:02:03."));
    view.setText("");
    // The label is cleared first, so the run that rewrites it within 99 ms of looper time proves
    // the task rescheduled itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
    assertTrue(view.getText().toString().startsWith("1:02:03."));
    ((AtomicLong) timer.payload).set(0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
    // After the start time is reset to 0 the task stops rescheduling, and the looper reports no
    // further scheduled task.
    assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
  }

  @Test
  public void startAndCollectWrappedWork() throws Exception {
    N0.o_2 result = new N0.o_2() {};
    Y0.k done = new Y0.k();
    done.j(result);
    AtomicInteger starts = new AtomicInteger();
    O0.t_2 wrapper = new O0.t_2();
    wrapper.c = new W0.o_2("id", "app.SyncWorker");
    wrapper.s = worker(done, starts);
    // Case 11 stores the finished result in E, and case 12 then copies it into u and completes F,
    // using the string only as a label.
    new DispatchTask(wrapper, 11, done).run();
    assertSame(result, wrapper.E.get());
    new DispatchTask(wrapper, 12, "sync").run();
    assertSame(result, wrapper.u);
    assertSame(result, wrapper.F.get());

    // The wrapper shares the counting worker, but E is cancelled first. Case 11 must not start it,
    // so starts stays at 1 from the first wrapper, and case 12 logs "was cancelled" with the given
    // label.
    O0.t_2 cancelled = new O0.t_2();
    cancelled.s = wrapper.s;
    cancelled.E.cancel(false);
    new DispatchTask(cancelled, 11, done).run();
    new DispatchTask(cancelled, 12, "cancelled work").run();
    assertEquals(1, starts.get());

    // A null result is logged with the worker class name from c and leaves u null. A failed E is
    // logged with the label, and F still ends up done.
    O0.t_2 empty = new O0.t_2();
    empty.c = wrapper.c;
    empty.E.j(null);
    new DispatchTask(empty, 12, "empty").run();
    O0.t_2 failed = new O0.t_2();
    failed.c = wrapper.c;
    failed.E.k(new RuntimeException("boom"));
    new DispatchTask(failed, 12, "failing work").run();
    assertNull(empty.u);
    assertTrue(failed.F.isDone());
    String log = logged();
    assertTrue(log.contains("app.SyncWorker returned a null result"));
    assertTrue(log.contains("failing work failed because it threw"));
    assertTrue(log.contains("cancelled work was cancelled"));
  }

  @Test
  public void expeditedPlainWorkerAndForegroundInfo() throws Exception {
    Worker plain = new Worker(new WorkerParameters(UUID.randomUUID(), Runnable::run)) {};
    // A plain Worker that is run as expedited fails with a message that begins "Expedited
    // WorkRequests require a Worker".
    assertTrue(failure(plain.a()).getMessage().startsWith("Expedited WorkRequests require a Worker"));

    X0.s_2 holder = new X0.s_2(plain);
    holder.b = app;
    holder.c = new W0.o_2("fg", "app.UploadWorker");
    holder.t = new X0.u_2(new app.support.WorkExecutor(Runnable::run));
    Notification notification = new Notification.Builder(app, "work").build();
    Y0.k info = new Y0.k();
    info.j(new N0.g_2(7, notification));
    // Case 19 posts the notification under the worker's id string as tag and 7 as id, and
    // completes holder.a with null.
    new DispatchTask(holder, 19, info).run();
    assertNull(holder.a.get());
    assertSame(notification, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(plain.b.a.toString(), 7));

    X0.s_2 noInfo = new X0.s_2(plain);
    noInfo.c = holder.c;
    Y0.k none = new Y0.k();
    none.j(null);
    new DispatchTask(noInfo, 19, none).run();
    // When the info future yields null, holder.a fails with a message that names the worker class
    // from c.
    assertEquals("Worker was marked important (app.UploadWorker) but did not provide ForegroundInfo", failure(noInfo.a).getMessage());
  }

  @Test
  public void delayedScheduleAndSerialExecutor() {
    P0.c_2 scheduler = new P0.c_2();
    W0.o_2 spec = new W0.o_2("later", "app.W");
    // The spec must reach the scheduler after exactly 1000 ms: nothing has arrived after 999 ms,
    // and it is there after one more.
    new P0.a_2(scheduler).b(spec, 1000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    assertTrue(scheduler.a.isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(spec, scheduler.a.get(0));

    ArrayList<Runnable> queued = new ArrayList<>();
    // The serial executor hands only one task at a time to the underlying executor. The second
    // task is handed on only after the first finishes, even though the first throws.
    X0.o_2 serial = new X0.o_2(queued::add);
    AtomicInteger ran = new AtomicInteger();
    serial.execute(() -> { throw new IllegalStateException("first fails"); });
    serial.execute(ran::incrementAndGet);
    assertEquals(1, queued.size());
    assertThrows(IllegalStateException.class, () -> queued.get(0).run());
    assertEquals(2, queued.size());
    queued.get(1).run();
    assertEquals(1, ran.get());
  }

  @Test
  public void foregroundWorkConstraintsAreTracked() {
    O0.g_2 processor = new O0.g_2();
    W0.o_2 constrained = new W0.o_2("c", "app.W");
    // Only a spec with constraints set in j is expected to be tracked.
    constrained.j = new N0.e_2();
    processor.b.put("c", constrained);
    processor.b.put("free", new W0.o_2("free", "app.W"));
    ArrayList<Runnable> queued = new ArrayList<>();
    V0.c_2 dispatcher = new V0.c_2(new app.workmanager.WorkManagerCore(processor), new app.support.WorkExecutor(queued::add),
        new constraints.WorkConstraintsController(new ArrayList()));
    dispatcher.e("free");
    dispatcher.e("c");
    // dispatcher.e only queues work, so both queued runnables must run before the tracking maps
    // are checked.
    queued.remove(0).run();
    queued.remove(0).run();
    assertEquals(constrained, dispatcher.u.get("c"));
    assertFalse(dispatcher.u.containsKey("free"));
    // The constrained spec is kept in u with an active job in v, and the unconstrained one is not
    // tracked.
    assertTrue(((L5.Y_2) dispatcher.v.get("c")).isActive());
    dispatcher.onConstraintsStateChanged(constrained, false);
    // Reporting unmet constraints makes the processor record -512 as its only value.
    assertEquals(Integer.valueOf(-512), processor.a.values().iterator().next());
  }

  @Test
  public void limitedDispatcherWorkerHandsBackAfterSixteenTasks() {
    ArrayList<Runnable> queued = new ArrayList<>();
    // Parallelism 1: twenty dispatches must queue only one runner on the underlying executor.
    Q5.i_2 limited = new Q5.i_2(new L5.u_2(queued::add), 1);
    AtomicInteger ran = new AtomicInteger();
    ArrayList<Throwable> reported = new ArrayList<>();
    Thread.UncaughtExceptionHandler saved = Thread.currentThread().getUncaughtExceptionHandler();
    // The exception from task 2 goes to this handler, and the saved handler is restored after the
    // run so other tests are not affected.
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> reported.add(e));
    for (int i = 0; i < 20; i++) {
      int n = i;
      limited.dispatch(v5.j_2.a, () -> {
        ran.incrementAndGet();
        if (n == 2) throw new IllegalStateException("task 2");
      });
    }
    assertEquals(1, queued.size());
    queued.remove(0).run();
    Thread.currentThread().setUncaughtExceptionHandler(saved);
    // One runner pass handles 16 tasks and carries on past the one that throws, then queues itself
    // again for the remaining 4.
    assertEquals(16, ran.get());
    assertEquals("task 2", reported.get(0).getMessage());
    assertEquals(1, queued.size());
    queued.remove(0).run();
    assertEquals(20, ran.get());
    limited.dispatch(v5.j_2.a, ran::incrementAndGet);
    // Once the queue has drained, a new dispatch must queue a fresh runner.
    assertEquals(1, queued.size());
  }
}
