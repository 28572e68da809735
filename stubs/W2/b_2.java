package W2;

import A3.H_2;

/** Stand-in for the media library's MP4 leaf atom: its type and data. */
public final class b_2 {
  public final int a;
  public final H_2 c;

  public b_2(int type, H_2 data) {
    this.a = type;
    this.c = data;
  }
}
