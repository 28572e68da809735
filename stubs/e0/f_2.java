package e0;

import java.util.List;
import java.util.Map;

/** Stand-in for the emoji picker's bundled emoji list loader: c maps each emoji to its variants, null until loaded. */
public final class f_2 {
  public static Map<String, List<String>> c;
}
