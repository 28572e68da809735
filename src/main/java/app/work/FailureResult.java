package app.work;

/** The work failed (the work library's Result.failure()). */
public final class FailureResult extends N0.o_2 {
}
