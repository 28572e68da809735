package I2;

/** Stand-in for the media library's player component listener: forwards to its player. */
public final class A_2 implements K2.s_2.Listener {
  public final D_2 a;

  public A_2(D_2 player) {
    this.a = player;
  }

  /** The audio renderer was disabled: the player's analytics listeners are told (event 1013). */
  @Override
  public void onDisabled(M2.d_2 counters) {
    J2.a_2 time = a.G.P();
    a.G.Q(time, 1013, listener -> ((J2.AnalyticsListener) listener).onAudioDisabled(time, counters));
  }
}
