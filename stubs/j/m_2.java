package j;

/** Stand-in for appcompat's AppCompatActivity: a fragment host activity with a support action bar. */
public class m_2 extends l0.t_2 {
  public final a_2 actionBar = new a_2();

  /** getSupportActionBar. */
  public a_2 I() {
    // Never null, unlike appcompat.
    return actionBar;
  }
}
