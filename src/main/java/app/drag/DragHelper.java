package app.drag;

import android.view.View;
import android.widget.OverScroller;

/** Moves a released view to where it settles, one animation frame per continueSettling call. */
public class DragHelper {
    public final OverScroller scroller;
    public View capturedView;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    /** Moves the view one step; false once it has arrived. */
    public boolean continueSettling() {
        if (capturedView == null) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        return more && !scroller.isFinished();
    }
}
