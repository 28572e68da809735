package x;

/** Stand-in for the concurrent-futures cancellation marker, stored in h_2.a when cancelled. */
public final class a_2 {
}
