package P5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.CombineKt;

/** Stand-in for kotlinx's combine block: runs kotlinx's combineInternal over the flows into the collector. */
public final class g_2 implements Function2 {
  public final O5.e_2[] flows;
  public final Function0 arrayFactory;
  public final Function3 transform;
  public final O5.f_2 collector;

  /**
   * The completion argument is ignored here, whereas a real suspend lambda keeps it as its
   * continuation.
   */
  public g_2(O5.e_2[] flows, Function0 arrayFactory, Function3 transform, O5.f_2 collector, v5.d_2 completion) {
    this.flows = flows;
    this.arrayFactory = arrayFactory;
    this.transform = transform;
    this.collector = collector;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    Flow[] kflows = new Flow[flows.length];
    for (int i = 0; i < flows.length; i++) {
      O5.e_2 flow = flows[i];
      kflows[i] = (c, k) -> flow.a((v, k2) -> c.emit(v, k2), v5.d_2.of(k));
    }
    return CombineKt.combineInternal((v, k) -> collector.s(v, k), kflows, arrayFactory, transform, (Continuation) continuation);
  }
}
