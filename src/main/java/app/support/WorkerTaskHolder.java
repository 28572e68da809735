package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Collections;
import java.util.HashSet;

/** Kind 15: the app's own content provider authorities, loaded when first needed. */
public final class WorkerTaskHolder {
  public final int kind;
  public final Context context;
  /** The authorities (a HashSet), null until loaded. */
  public Object authorities;

  public WorkerTaskHolder(int kind, Context context) {
    this.kind = kind;
    this.context = context;
  }

  /** Every authority of every provider the app declares (one provider may list several, split by ';'). */
  public HashSet loadAuthorities() {
    HashSet<String> result = new HashSet<>();
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
      if (info.providers != null) {
        for (ProviderInfo provider : info.providers) {
          if (provider.authority != null) Collections.addAll(result, provider.authority.split(";"));
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // the app itself is always installed
    }
    return result;
  }
}
