package N0;

/** Stand-in for the work library's Constraints: what a work item needs before it runs. */
public final class e_2 {
  /** 0 none, 1 connected, 2 unmetered, 3 not roaming, 4 metered. */
  public int requiredNetworkType;
  public boolean requiresCharging;
  public boolean requiresBatteryNotLow;
  public boolean requiresStorageNotLow;
}
