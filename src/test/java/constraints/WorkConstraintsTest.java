/*
 * Covers WorkConstraintsController as a checker of live battery and network state and in its fixed
 * cue list and keyframe roles. It also covers trackConstraints, CombinedFlow and SimpleNameMapper.
 * battery() sends a sticky battery broadcast, and spec() builds a work spec whose constraints
 * always require a battery that is not low. Coroutine work runs through mainDispatcher, so results
 * appear only when the test idles the main looper.
 */
package constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built from the main Handler's post and used below as the coroutine context.
     */
    private final L5.u_2 mainDispatcher = new L5.u_2(new Handler(Looper.getMainLooper())::post);

    private void battery(int status) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static W0.o_2 spec(String id, boolean charging, int network) {
        var spec = new W0.o_2(id, "Worker");
        var c = new N0.e_2();
        c.requiresCharging = charging;
        c.requiresBatteryNotLow = true;
        c.requiredNetworkType = network;
        spec.j = c;
        return spec;
    }

    @Test
    public void isEligibleLogsTheBlockingControllersInOrder() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        var controller = new WorkConstraintsController(new W0.i_2(context));
        // This spec is eligible while discharging with no network, even though spec() also
        // requires a battery that is not low, so level 50 of 100 passes.
        assertTrue(controller.isEligible(spec("free", false, 0)));
        assertFalse(controller.isEligible(spec("w1", true, 4)));
        // Two controllers block w1, and the first log line names both by simple class name, comma
        // separated.
        assertEquals("Work w1 constrained by a_2, f_2", ShadowLog.getLogsForTag(WorkConstraintsTrackerKt.TAG).get(0).msg);
    }

    @Test
    public void fixedListRoles() {
        List cues = Arrays.asList("cue");
        var single = new WorkConstraintsController(2, cues);
        assertEquals(1, single.q());
        assertEquals(0, single.e(0));
        assertThrows(IllegalArgumentException.class, () -> single.e(1));
        assertSame(cues, single.k(0));
        assertTrue(single.k(-1).isEmpty());
        assertEquals(0, single.a(-1));
        assertEquals(-1, single.a(0));
        // The same list under 3 instead of 2 gives the cues before time 0 and no next index, where
        // 2 gave none and index 0.
        var always = new WorkConstraintsController(3, cues);
        assertEquals(0, always.e(5));
        assertSame(cues, always.k(-1));
        assertEquals(-1, always.a(-1));

        var keyframes = new ArrayList();
        keyframes.add(new n1.a_2(1f, 1f, null));
        // The controller keeps the caller's list: the add and set below show through N() and b().
        var value = new WorkConstraintsController(keyframes);
        assertTrue(value.b() instanceof e1.h_2);
        assertTrue(value.Q());
        keyframes.add(new n1.a_2(1f, 2f, "linear"));
        assertEquals(2, value.N().size());
        assertFalse(value.Q());
        keyframes.set(0, new n1.a_2(0f, 1f, "linear"));
        assertTrue(value.b() instanceof e1.k);
        assertThrows(UnsupportedOperationException.class, () -> value.N().clear());
    }

    @Test
    public void trackConstraintsReportsChangesUntilCancelled() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        List<Boolean> seen = new ArrayList<>();
        L5.Y_2 job = WorkConstraintsTrackerKt.trackConstraints(new WorkConstraintsController(new W0.i_2(context)),
                spec("w2", true, 0), mainDispatcher, (spec, met) -> seen.add(met));
        // The first state arrives once the main looper runs: charging is required but the battery
        // is discharging, so false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), seen);
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        // battery() idles the looper itself, so the change is already reported.
        assertEquals(Arrays.asList(false, true), seen);
        // After cancelling and idling, a flip back to discharging is no longer reported.
        job.cancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(Arrays.asList(false, true), seen);
    }

    @Test
    public void combinedFlowEmitsTheFirstUnmetStateOrReturnsUnit() {
        List<Object> emitted = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        var completion = new v5.d_2() {
            @Override public CoroutineContext getContext() { return mainDispatcher; }
            @Override public void resumeWith(Object result) { results.add(result); }
        };
        // The collector records each value and always returns s5.f_2.a, which is also what the
        // completion receives.
        O5.f_2 collector = (v, k) -> emitted.add(v) ? s5.f_2.a : null;
        O5.e_2 met = (c, k) -> c.s(true, k);
        O5.e_2 unmet = (c, k) -> c.s(false, k);
        // The call suspends because delivery goes through the main-looper context. After idling, a
        // single false was emitted although two of the three sources report true.
        assertSame(w5.a_2.COROUTINE_SUSPENDED, new CombinedFlow(new O5.e_2[]{met, unmet, met}).a(collector, completion));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), emitted);
        assertEquals(Arrays.asList(s5.f_2.a), results);
        // With no sources the call returns s5.f_2.a at once, without suspending.
        assertSame(s5.f_2.a, new CombinedFlow(new O5.e_2[0]).a(collector, completion));
    }

    @Test
    public void simpleNameMapperNamesTheClass() {
        assertEquals("ArrayList", SimpleNameMapper.INSTANCE.b(new ArrayList<>()));
    }
}
