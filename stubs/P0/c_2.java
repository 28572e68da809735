package P0;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for the work library's greedy scheduler: keeps the work it was handed, in order. */
public class c_2 {
  public final ArrayList<W0.o_2> a = new ArrayList<>();

  /** Schedules the work. */
  public void d(W0.o_2... specs) {
    Collections.addAll(a, specs);
  }
}
