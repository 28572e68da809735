/*
 * Reduces an array of latest states to one value by scanning in order for the first that isn't
 * Boolean.TRUE. [TRUE, FALSE, TRUE] emits FALSE, and an empty array emits TRUE.
 */
package constraints;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * The combine step of constraint tracking: of the latest states of all controllers, emits the
 * first one not met, or met when all are.
 */
public final class CombineTransform implements Function3 {
    /**
     * Both arguments are ignored, and the instance keeps no state.
     */
    public CombineTransform(int arity, v5.d_2 completion) {
    }

    @Override
    public Object invoke(Object collector, Object states, Object continuation) {
        Object state = Boolean.TRUE;
        for (Object s : (Object[]) states) {
            if (!Boolean.TRUE.equals(s)) {
                state = s;
                break;
            }
        }
        return ((FlowCollector) collector).emit(state, (Continuation) continuation);
    }
}
