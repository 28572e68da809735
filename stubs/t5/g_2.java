package t5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's collection helpers (CollectionsKt). */
public final class g_2 {
  /** lastIndex: the last valid index of the list. */
  public static int y(List list) {
    return list.size() - 1;
  }

  /** listOf(array): a fixed-size list over the elements. */
  public static List z(Object[] elements) {
    return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
  }

  /** optimizeReadOnlyList: empty list, a singleton, or the list itself. */
  public static List A(List list) {
    switch (list.size()) {
      case 0:
        return Collections.emptyList();
      case 1:
        return Collections.singletonList(list.get(0));
      default:
        return list;
    }
  }
}
