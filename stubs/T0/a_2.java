package T0;

/** Stand-in for the work library's merged controllers; kind 0 charging, 1 battery not low, 2 network connected, 3 unmetered, 4 storage not low. */
public final class a_2 extends e_2 {
  public final int kind;

  public a_2(U0.f_2 tracker, int kind) {
    super(tracker);
    this.kind = kind;
  }

  public a_2(U0.a_2 tracker) {
    this(tracker, 1);
  }

  @Override public boolean b(W0.o_2 workSpec) {
    N0.e_2 c = constraints(workSpec);
    switch (kind) {
      case 0: return c.requiresCharging;
      case 1: return c.requiresBatteryNotLow;
      case 2: return c.requiredNetworkType == 1;
      case 3: return c.requiredNetworkType == 2;
      default: return c.requiresStorageNotLow;
    }
  }

  @Override public boolean c(Object value) {
    if (kind == 2) {
      U0.NetworkState n = (U0.NetworkState) value;
      // Validation is checked on every API level here, unlike the work library, which checks it
      // only from API 26.
      return !(n.connected() && n.validated());
    }
    if (kind == 3) {
      U0.NetworkState n = (U0.NetworkState) value;
      return !n.connected() || n.metered();
    }
    return !(Boolean) value;
  }
}
