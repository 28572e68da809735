package v1;

/** Stand-in for the image loading library's request Options (none are read here). */
public final class g_2 {
}
