package app.compat;

/** Holds a runnable to run at most once (render DispatchRunnable case 23). */
public final class PendingRunnable {
    public Runnable runnable;

    public PendingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
