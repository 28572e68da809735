package U0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/** Stand-in for the work library's network state tracker: the default network's NetworkState. */
public final class g_2 extends f_2 {
  private final ConnectivityManager manager;
  private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
    @Override public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      setState(d());
    }

    @Override public void onLost(Network network) {
      setState(d());
    }
  };

  public g_2(Context context) {
    this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override public Object d() {
    NetworkInfo info = manager.getActiveNetworkInfo();
    NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
    boolean connected = info != null && info.isConnected();
    return new NetworkState(connected, caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
        manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
  }

  @Override protected void startTracking() {
    // If registering throws SecurityException or IllegalArgumentException, the exception leaves
    // this stub. The work library's tracker catches and logs it.
    manager.registerDefaultNetworkCallback(callback);
  }

  @Override protected void stopTracking() {
    manager.unregisterNetworkCallback(callback);
  }
}
