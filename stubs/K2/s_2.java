package K2;

/** Stand-in for the media library's posted event: kind 1 tells the listener its renderer was disabled. */
public final class s_2 implements Runnable {
  /** The audio event listener (the player's component listener I2.A_2). */
  public interface Listener {
    void onDisabled(M2.d_2 counters);
  }

  public final app.support.ComboHandler a;
  public final M2.d_2 b;
  public final int c;

  public s_2(app.support.ComboHandler dispatcher, M2.d_2 counters, int kind) {
    this.a = dispatcher;
    this.b = counters;
    this.c = kind;
  }

  @Override
  public void run() {
    if (c == 1) {
      ((Listener) a.secondary).onDisabled(b);
    }
  }
}
