package D;

/** Stand-in for the constraint layout library's styleables. */
public final class p_2 {
  /** A "State" element: android:id, then the constraints reference (attr pinned in public.xml). */
  public static final int[] h = {android.R.attr.id, 0x7f010200};
}
