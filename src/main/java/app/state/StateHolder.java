package app.state;

/** A flag set by update (render DispatchRunnable's default case). */
public class StateHolder {
    public boolean state;

    public void update(boolean state) {
        this.state = state;
    }
}
