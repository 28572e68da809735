package t5;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's joinToString (CollectionsKt); hands on to kotlin-stdlib. */
public final class f_2 {
  /** Joins the items, each mapped by transform; a null separator means ", ". */
  public static String H(Iterable items, CharSequence separator, D5.l_2 transform, int mask) {
    return CollectionsKt.joinToString(items, separator == null ? ", " : separator, "", "", -1, "...",
        item -> (CharSequence) transform.b(item));
  }
}
