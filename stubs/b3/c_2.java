package b3;

import java.util.List;

/** Stand-in for the media library's metadata: a list of entries. */
public final class c_2 {
  public final Object[] a;

  public c_2(List entries) {
    this.a = entries.toArray();
  }
}
