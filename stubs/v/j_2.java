package v;

import java.util.ArrayList;
import java.util.Objects;

/** Stand-in for the collection library's SimpleArrayMap: keys and values in two parallel lists. */
public class j_2 {
  private final ArrayList<Object> keys = new ArrayList<>();
  private final ArrayList<Object> values = new ArrayList<>();

  /** Index of the key, or -1. */
  public int d(Object key) {
    // Linear scan by equals; SimpleArrayMap binary-searches key hashes.
    for (int i = 0; i < keys.size(); i++) {
      if (Objects.equals(keys.get(i), key)) return i;
    }
    return -1;
  }

  public Object get(Object key) {
    int i = d(key);
    return i < 0 ? null : values.get(i);
  }

  public Object put(Object key, Object value) {
    int i = d(key);
    if (i >= 0) return values.set(i, value);
    keys.add(key);
    values.add(value);
    return null;
  }

  public Object remove(Object key) {
    int i = d(key);
    return i < 0 ? null : h(i);
  }

  /** Value at an index. */
  public Object j(int index) {
    return values.get(index);
  }

  /** Removes the entry at an index and returns its value. */
  public Object h(int index) {
    keys.remove(index);
    return values.remove(index);
  }
}
