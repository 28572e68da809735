package O0;

import java.util.HashMap;

/** Stand-in for the work library's processor: it records the work it was told to stop. */
public class g_2 {
  /** Stopped tokens and the reason each was stopped with. */
  public final HashMap<l_2, Integer> a = new HashMap<>();
  /** Running work by id. */
  public final HashMap<String, W0.o_2> b = new HashMap<>();

  /** The running work with this id, or null. */
  public W0.o_2 c(String workSpecId) {
    synchronized (b) {
      return b.get(workSpecId);
    }
  }

  /** Stops the work of a token; false if it was stopped already. */
  public boolean i(l_2 token, int reason) {
    synchronized (a) {
      // This stub only records the token and its reason. The work library's processor also takes
      // the work off its running set and interrupts its worker.
      return a.put(token, reason) == null;
    }
  }
}
