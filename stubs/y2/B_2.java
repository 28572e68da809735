package y2;

import java.util.Objects;

/**
 * Stand-in for the serializer library's cache key: a class or a resolved type, typed or not. Keys
 * are equal when both their types and their typed flags are, so a typed put is found only by a
 * typed lookup.
 */
public final class B_2 {
  public final Object a;
  public final boolean b;

  public B_2(Class cls, boolean typed) {
    this.a = cls;
    this.b = typed;
  }

  public B_2(g2.h_2 type, boolean typed) {
    this.a = type;
    this.b = typed;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof B_2 && Objects.equals(((B_2) o).a, a) && ((B_2) o).b == b;
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b);
  }
}
