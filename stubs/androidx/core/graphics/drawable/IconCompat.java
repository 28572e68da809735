package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

/** Stand-in for the core library's IconCompat: a resource (type 2) or bitmap (types 1, 5) icon. */
public final class IconCompat {
  public final int a;
  /**
   * d and c skip the library's type check.
   */
  public final Object b;

  public IconCompat(int type, Object data) {
    this.a = type;
    this.b = data;
  }

  /** Type. */
  public int f() { return a; }

  /** Resource id. */
  public int d() { return (Integer) b; }

  /** Bitmap. */
  public Bitmap c() { return (Bitmap) b; }
}
