package N2;

/** Stand-in for the media library's pre-acquired DRM session reference. */
public final class f_2 {
  public final g_2 s;
  public final Object a;
  /** The acquired session. */
  public Object b;
  /** Released. */
  public boolean c;

  public f_2(g_2 manager, Object eventDispatcher) {
    this.s = manager;
    this.a = eventDispatcher;
  }
}
