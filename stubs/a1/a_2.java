package a1;

/** Stand-in for the work library's constraint-tracking worker log tag. */
public final class a_2 {
  public static final String a = "ConstraintTrkngWrkr";
}
