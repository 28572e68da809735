package androidx.lifecycle;

/** Stand-in for the androidx lifecycle: its states and the events that move between them. */
public abstract class Lifecycle {
  public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

  /**
   * Has no ON_ANY event, unlike androidx.
   */
  public enum Event {
    ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
    ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED);

    private final State target;

    Event(State target) {
      this.target = target;
    }

    public State getTargetState() {
      return target;
    }
  }

  public abstract State getCurrentState();
}
