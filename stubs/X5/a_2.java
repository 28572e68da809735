package X5;

/** Stand-in for the Kotlin collections base class; it declares nothing that is called. */
public abstract class a_2 {
}
