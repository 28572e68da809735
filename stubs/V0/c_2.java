package V0;

import app.sharetarget.tasks.DispatchTask;
import app.support.WorkExecutor;
import app.workmanager.WorkManagerCore;

import constraints.ConstraintsListener;
import constraints.WorkConstraintsController;

import java.util.HashMap;

/** Stand-in for the work library's SystemForegroundDispatcher: tracks the constraints of foreground work and stops it when they fail. */
public final class c_2 implements ConstraintsListener {
  public static final String d = N0.q_2.f("SystemFgDispatcher");
  public final WorkManagerCore a;
  public final WorkExecutor b;
  public final Object c = new Object();
  /** Tracked work and its tracking job (L5.Y_2), by u6.a_2.e key. */
  public final HashMap u = new HashMap();
  public final HashMap v = new HashMap();
  public final WorkConstraintsController w;

  public c_2(WorkManagerCore core, WorkExecutor executor, WorkConstraintsController controller) {
    this.a = core;
    this.b = executor;
    this.w = controller;
  }

  /** Starts tracking the constraints of the running foreground work, on the task executor. */
  public void e(String workSpecId) {
    b.execute(new DispatchTask(this, 17, workSpecId));
  }

  @Override
  public void onConstraintsStateChanged(W0.o_2 workSpec, boolean constraintsMet) {
    if (constraintsMet) return;
    N0.q_2.d().a(d, "Constraints unmet for WorkSpec " + workSpec.a);
    // -512: the stop reason is unknown
    a.f.i(new O0.l_2(workSpec.a), -512);
  }
}
