package U0;

/** Stand-in for the work library's NetworkState. */
public record NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
}
