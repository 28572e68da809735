package N0;

/** Stand-in for the work library's ForegroundUpdater. */
public interface h_2 {
}
