package s5;

/** Stand-in for kotlin.Unit: a is kotlin's own Unit. */
public final class f_2 {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
