package l0;

import app.support.ComboHandler;

/** Stand-in for the fragment library's FragmentManager: its host t, parent fragment v and lifecycle dispatcher l. */
public class G_2 {
  public final u_2 t;
  public final q_2 v;
  public final ComboHandler l = new ComboHandler(this);

  public G_2(u_2 host, q_2 parent) {
    this.t = host;
    this.v = parent;
  }
}
