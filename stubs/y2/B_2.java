package y2;

import java.util.Objects;

/**
 * Stand-in for the serializer library's cache key: a class or a resolved type (typed or not). Keys
 * are equal when their types are, so a typed put is found by either lookup.
 */
public final class B_2 {
  public final Object a;

  public B_2(Class cls, boolean typed) {
    this.a = cls;
  }

  public B_2(g2.h_2 type, boolean typed) {
    this.a = type;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof B_2 && Objects.equals(((B_2) o).a, a);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(a);
  }
}
