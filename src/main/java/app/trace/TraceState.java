package app.trace;

/** Whether tracing sections are recorded (read before each section). */
public final class TraceState {
    public static int level;
}
