package app.tasks;

/** Completes once pending units of work have finished (render DispatchRunnable case 16 counts them down). */
public class CountdownTask {
    public final Object lock = new Object();
    public boolean done;
    public long pending;
    public Exception error;

    public CountdownTask(long pending) {
        this.pending = pending;
    }

    public void complete() {
        done = true;
    }

    public void fail(Exception error) {
        this.error = error;
        done = true;
    }
}
