package app.sheet;

/** Keeps a side sheet settling frame by frame until it reaches targetState (render DispatchRunnable case 18). */
public final class SettleTracker {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SettleTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void continueSettling(int targetState) {
        this.targetState = targetState;
        android.view.View view = ((com.google.android.material.sidesheet.SideSheetBehavior) behavior).view;
        if (!posted && view != null) {
            view.postOnAnimation(new app.render.DispatchRunnable(18, this));
            posted = true;
        }
    }
}
