package K2;

import java.util.concurrent.ExecutorService;

/** Stand-in for the media library's audio sink statics: the shared release executor and its pending count. */
public final class P_2 {
  public static final Object g0 = new Object();
  public static ExecutorService h0;
  public static int i0;
}
