package app.refresh;

/** The posted refresh of a RefreshHelper. */
public final class RefreshTrigger {
    public final RefreshHelper helper;

    public RefreshTrigger(RefreshHelper helper) {
        this.helper = helper;
    }
}
