package E5;

/** Stand-in for Kotlin's Lambda base class; hands on to kotlin-stdlib's. */
public abstract class i_2 extends kotlin.jvm.internal.Lambda {
  public i_2(int arity) {
    super(arity);
  }
}
