package androidx.lifecycle;

/** Stand-in for the androidx LifecycleRegistry: moves to each handled event's state. */
public class LifecycleRegistry extends Lifecycle {
  private State state = State.INITIALIZED;

  public void handleLifecycleEvent(Event event) {
    // Only records the state: no observers are told and no thread is checked.
    state = event.getTargetState();
  }

  @Override
  public State getCurrentState() {
    return state;
  }
}
