package app.analytics;

/** The analytics event sent when the player is released. */
public final class EventCallback implements A3.ListenerSet.Event {
    public final J2.a_2 time;

    public EventCallback(J2.a_2 time) {
        this.time = time;
    }

    @Override
    public void invoke(Object listener) {
        ((J2.AnalyticsListener) listener).onPlayerReleased(time);
    }
}
