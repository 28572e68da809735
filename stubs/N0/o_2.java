package N0;

/** Stand-in for the work library's ListenableWorker.Result: what a finished worker hands back. */
public abstract class o_2 {
}
