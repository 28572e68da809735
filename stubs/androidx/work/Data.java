package androidx.work;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the work library's Data: the key-value input of a work item. */
public final class Data {
  public final Map<String, Object> mValues = new HashMap<>();
}
