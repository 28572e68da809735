package B0;

/** Stand-in for the sharetarget library's ShortcutContainer: a stored shortcut and its icon's name or file. */
public final class j_2 {
  public final J.c_2 a;
  /** Icon resource name. */
  public final String b;
  /** Icon bitmap path. */
  public final String c;

  public j_2(J.c_2 shortcut, String resourceName, String bitmapPath) {
    this.a = shortcut;
    this.b = resourceName;
    this.c = bitmapPath;
  }
}
