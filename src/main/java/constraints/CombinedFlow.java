/*
 * Runs one combining block over all held flows for the given collector, and returns the suspension
 * marker if the run suspends, otherwise s5.f_2.a.
 */
package constraints;

import X1.S_2;

public final class CombinedFlow implements O5.e_2
{
    public final O5.e_2[] flows;
    
    public CombinedFlow(final O5.e_2[] flows) {
        this.flows = flows;
    }
    
    @Override
    public final Object a(final O5.f_2 collector, final v5.d_2 continuation) {
        final O5.e_2[] flows = this.flows;
        final P5.g_2 block = new P5.g_2(flows, new D0.g_2(1, flows), new CombineTransform(3, null), collector, null);
        final P5.h_2 scope = new P5.h_2(continuation, continuation.g());
        final Object o = S_2.o(scope, scope, block);
        return (o == w5.a_2.COROUTINE_SUSPENDED) ? o : s5.f_2.a;
    }
}
