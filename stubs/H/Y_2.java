package H;

/** Stand-in for the core library's Person (a shortcut's conversation partner). */
public final class Y_2 {
}
