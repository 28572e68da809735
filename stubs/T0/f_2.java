package T0;

/** Stand-in for the work library's metered network controller. */
public final class f_2 extends e_2 {
  public f_2(U0.f_2 tracker) {
    super(tracker);
  }

  @Override public boolean b(W0.o_2 workSpec) {
    return constraints(workSpec).requiredNetworkType == 4;
  }

  @Override public boolean c(Object value) {
    U0.NetworkState n = (U0.NetworkState) value;
    return !n.connected() || !n.metered();
  }
}
