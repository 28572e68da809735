package U0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Stand-in for the work library's broadcast trackers; kind 0 charging, 1 battery not low, 2 storage not low. */
public class a_2 extends f_2 {
  public final Context context;
  public final int kind;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context c, Intent intent) {
      setState(read(intent));
    }
  };

  public a_2(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  private IntentFilter filter() {
    // Both battery kinds listen to ACTION_BATTERY_CHANGED in this stub. The work library's battery
    // trackers listen to their own charging or battery low/okay broadcasts instead.
    if (kind != 2) return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
    filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
    return filter;
  }

  /** The state in a broadcast (null: none was sticky). */
  Boolean read(Intent intent) {
    if (kind == 2) return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    if (intent == null) return false;
    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    if (kind == 0) return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
  }

  @Override public Object d() {
    return read(context.registerReceiver(null, filter()));
  }

  @Override protected void startTracking() {
    context.registerReceiver(receiver, filter());
  }

  @Override protected void stopTracking() {
    context.unregisterReceiver(receiver);
  }
}
