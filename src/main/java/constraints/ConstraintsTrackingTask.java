/*
 * Keeps the controller's trackers for which b accepts the work spec and gathers each one's track
 * flow. It then collects a CombinedFlow of those flows with a collector that passes only changes
 * of state to the listener.
 */
package constraints;

import W0.o_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of trackConstraints: combines the flows of the controllers the work needs
 * and hands each change of the combined state to the listener, until the job is cancelled.
 */
public final class ConstraintsTrackingTask implements Function2 {
    public final WorkConstraintsController controller;
    public final o_2 workSpec;
    public final ConstraintsListener listener;
    /**
     * The last state handed to the listener; it starts null, so the first state always passes.
     */
    private Object last;

    public ConstraintsTrackingTask(WorkConstraintsController controller, o_2 workSpec, ConstraintsListener listener, v5.d_2 completion) {
        this.controller = controller;
        this.workSpec = workSpec;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ArrayList<O5.e_2> flows = new ArrayList<>();
        for (Object obj : controller.trackers) {
            T0.e_2 c = (T0.e_2) obj;
            // Trackers for which b returns false add no flow.
            if (c.b(workSpec)) {
                flows.add(c.track());
            }
        }
        O5.f_2 collector = (state, k) -> {
            // Only changes reach the listener.
            if (!state.equals(last)) {
                last = state;
                // The cast needs every combined state to be a Boolean.
                listener.onConstraintsStateChanged(workSpec, (Boolean) state);
            }
            return s5.f_2.a;
        };
        return new CombinedFlow(flows.toArray(new O5.e_2[0])).a(collector, v5.d_2.of((Continuation) continuation));
    }
}
