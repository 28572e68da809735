/*
 * Binder-capable callback; DESCRIPTOR names its interface for binder lookups.
 */
package ipc;

import android.os.IInterface;

/** A callback that may live in another process. */
public interface BinderInterface extends IInterface {
  String DESCRIPTOR = "ipc.BinderInterface";
}
