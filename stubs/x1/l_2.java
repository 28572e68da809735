package x1;

/** Stand-in for the image loading library's DiskCacheStrategy. */
public final class l_2 {
  /** The strategy the asset list uses. */
  public static final l_2 c = new l_2();
}
