package I2;

/** Stand-in for the media library's player message: a typed payload for a target, processed once. */
public final class A0_2 {
  public final MessageTarget a;
  public final int d;
  public final Object e;
  public boolean isProcessed;
  public boolean isDelivered;

  public A0_2(MessageTarget target, int type, Object payload) {
    this.a = target;
    this.d = type;
    this.e = payload;
  }

  /** Marks the message processed (delivered or not) and wakes the waiting threads. */
  public synchronized void b(boolean delivered) {
    isDelivered |= delivered;
    isProcessed = true;
    notifyAll();
  }
}
