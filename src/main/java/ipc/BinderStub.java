/*
 * Local binder object for the callback interface.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;

/** The local side of the callback: a binder that answers queries for its interface. */
public class BinderStub extends Binder implements BinderInterface {
  public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

  public BinderStub() {
    // Registering under DESCRIPTOR lets queryLocalInterface in the same process return this object
    // itself instead of a proxy.
    attachInterface(this, DESCRIPTOR);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
