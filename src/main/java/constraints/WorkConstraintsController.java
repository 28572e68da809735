/*
 * Holds a list whose meaning depends on mode. Built from a tracker set (mode 0), the list holds
 * seven constraint controllers, and isEligible checks a work spec against them. Built from a fixed
 * list, the same accessors act as a single-entry source: q gives 1, e gives 0, and k and a depend
 * on the time value. b and Q read the first element, so they need a non-empty list.
 */
package constraints;

import N0.q_2;

import W0.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkConstraintsController implements h1.e_2, n3.g_2 {
    // 0 when built from the constraint trackers; other values hold a fixed list
    public final int mode;
    public final List trackers;

    public WorkConstraintsController(int mode, List list) {
        this.mode = mode;
        this.trackers = list;
    }

    @Override
    public int q() {
        switch (this.mode) {
            case 2:
            case 3:
            case 4:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Returns 0 for every mode; modes other than 3 and 4 first pass index == 0 to A3.a_2.e.
     */
    @Override
    public long e(int index) {
        switch (this.mode) {
            case 2:
                A3.a_2.e(index == 0);
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            default:
                A3.a_2.e(index == 0);
                return 0;
        }
    }

    /**
     * Modes 3 and 4 return the list at any time. Other modes return it only for timeUs >= 0, so
     * k(-5) gives an empty list and k(0) gives the full list.
     */
    @Override
    public List k(long timeUs) {
        switch (this.mode) {
            case 2:
                return timeUs >= 0 ? this.trackers : Collections.emptyList();
            case 3:
                return this.trackers;
            case 4:
                return this.trackers;
            default:
                return timeUs >= 0 ? this.trackers : Collections.emptyList();
        }
    }

    /**
     * Agrees with k: outside modes 3 and 4 a negative time gives 0 and zero or later gives -1;
     * modes 3 and 4 always give -1.
     */
    @Override
    public int a(long timeUs) {
        switch (this.mode) {
            case 2:
                if (timeUs < 0) {
                    return 0;
                }
                return -1;
            case 3:
            case 4:
                return -1;
            default:
                if (timeUs < 0) {
                    return 0;
                }
                return -1;
        }
    }


    public WorkConstraintsController(W0.i_2 trackerSet) {
        this.mode = 0;
        U0.f_2 tracker;
        // Builds seven controllers. The tracker in field s is shared by the last four, and two of
        // those pass flags 2 and 3.
        this.trackers = t5.g_2.z(new T0.e_2[]{new T0.a_2((U0.f_2) trackerSet.b, 0), new T0.a_2((U0.a_2) trackerSet.c), new T0.a_2((U0.f_2) trackerSet.t, 4), new T0.a_2(tracker = (U0.f_2) trackerSet.s, 2), new T0.a_2(tracker, 3), new T0.g_2(tracker), new T0.f_2(tracker)});
    }

    public WorkConstraintsController(ArrayList arrayList) {
        this.mode = 5;
        // The unmodifiable view blocks changes made through N, but later changes to arrayList
        // itself still show through.
        this.trackers = Collections.unmodifiableList(arrayList);
    }

    @Override
    public e1.d_2 b() {
        List list = this.trackers;
        // Reads element 0, so an empty list throws IndexOutOfBoundsException here.
        if (((n1.a_2) list.get(0)).c()) {
            return new e1.h_2(1, list);
        }
        return new e1.k(list);
    }

    @Override
    public List N() {
        return this.trackers;
    }

    @Override
    public boolean Q() {
        List list = this.trackers;
        // True only for exactly one element whose c() holds.
        return list.size() == 1 && ((n1.a_2) list.get(0)).c();
    }

    /**
     * Collects every controller where b(workSpec) holds and c holds for the value from its
     * tracker's d(). It logs their simple class names and returns true only when none matched.
     */
    public boolean isEligible(o_2 workSpec) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.trackers) {
            T0.e_2 controller = (T0.e_2) obj;
            if (controller.b(workSpec) && controller.c(controller.a.d())) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            q_2.d().a(WorkConstraintsTrackerKt.TAG, "Work " + workSpec.a + " constrained by " + t5.f_2.H(arrayList, null, SimpleNameMapper.INSTANCE, 31));
        }
        return arrayList.isEmpty();
    }
}
