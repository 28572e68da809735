package l3;

import java.util.Objects;

/** Stand-in for the media library's media period id: the period uid and, for an ad, its group. */
public final class u_2 {
  public final Object a;
  public final int b;

  public u_2(Object periodUid, int adGroupIndex) {
    this.a = periodUid;
    this.b = adGroupIndex;
  }

  /** Whether the period id is for an ad. */
  public boolean a() {
    return b != -1;
  }

  @Override
  public boolean equals(Object o) {
    // Only uid and group; media3 compares three more fields.
    return o instanceof u_2 && Objects.equals(a, ((u_2) o).a) && b == ((u_2) o).b;
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b);
  }
}
