package I2;

/** Stand-in for the media library's player component listener: forwards to its player. */
public final class A_2 {
  public final D_2 a;

  public A_2(D_2 player) {
    this.a = player;
  }
}
