/*
 * Callback that stands for a remote binder; asBinder returns remote, which is null until set.
 */
package ipc;

import android.os.IBinder;

/** The callback of another process, reached through its binder. */
public final class BinderProxy implements BinderInterface {
  public IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
