package T0;

/** Stand-in for the work library's not-roaming network controller. */
public final class g_2 extends e_2 {
  public g_2(U0.f_2 tracker) {
    super(tracker);
  }

  @Override public boolean b(W0.o_2 workSpec) {
    return constraints(workSpec).requiredNetworkType == 3;
  }

  @Override public boolean c(Object value) {
    U0.NetworkState n = (U0.NetworkState) value;
    return !n.connected() || !n.notRoaming();
  }
}
