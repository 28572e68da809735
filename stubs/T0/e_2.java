package T0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Stand-in for the work library's ConstraintController over tracker a. */
public abstract class e_2 {
  public final U0.f_2 a;

  protected e_2(U0.f_2 tracker) {
    this.a = tracker;
  }

  /** hasConstraint: whether the work needs this controller's constraint. */
  public abstract boolean b(W0.o_2 workSpec);

  /** isConstrained: whether the tracker's value keeps the constraint from being met. */
  public abstract boolean c(Object value);

  /** The spec's constraints, or none. */
  protected static N0.e_2 constraints(W0.o_2 workSpec) {
    return workSpec.j instanceof N0.e_2 ? (N0.e_2) workSpec.j : new N0.e_2();
  }

  /** track: a flow of Boolean "met" for each tracker state, listening while it is collected. */
  public O5.e_2 track() {
    Flow flow = FlowKt.callbackFlow((Function2<ProducerScope, Continuation, Object>) (scope, k) -> {
      c_2 listener = value -> scope.offer(!c(value));
      a.addListener(listener);
      return ProduceKt.awaitClose(scope, () -> {
        a.removeListener(listener);
        return Unit.INSTANCE;
      }, k);
    });
    return (collector, k) -> flow.collect((v, k2) -> collector.s(v, k2), k);
  }
}
