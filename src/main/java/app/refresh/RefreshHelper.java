package app.refresh;

/** Runs its refresh action; scheduled is set while a refresh is waiting (render DispatchRunnable case 25). */
public final class RefreshHelper {
    public final Runnable action;
    public boolean scheduled;

    public RefreshHelper(Runnable action) {
        this.action = action;
    }

    public void refresh() {
        action.run();
    }
}
