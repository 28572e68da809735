package Y0;

/** Stand-in for the work library's future cancellation marker, stored in k.a when cancelled. */
public final class a_2 {
}
