package v;

import java.util.LinkedHashMap;

/** Stand-in for the collection library's ArrayMap: a map kept in insertion order. */
public final class e_2<K, V> extends LinkedHashMap<K, V> {
}
