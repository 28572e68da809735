/*
 * Holds the log tag and starts tracking. trackConstraints creates a job, launches a
 * ConstraintsTrackingTask in a scope built from the dispatcher plus that job, and returns the job.
 */
package constraints;

import L5.Y_2;
import L5.u_2;
import L5.y_2;

import N0.q_2;

import W0.o_2;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG;

    static {
        TAG = q_2.f("WorkConstraintsTracker");
    }

    public static final Y_2 trackConstraints(WorkConstraintsController workConstraintsController, o_2 workSpec, u_2 dispatcher, ConstraintsListener listener) {
        Y_2 job = y_2.b();
        y_2.j(y_2.a(T5.i_2.q(dispatcher, job)), null, new ConstraintsTrackingTask(workConstraintsController, workSpec, listener, null), 3);
        return job;
    }
}
