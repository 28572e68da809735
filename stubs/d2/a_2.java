package d2;

/** Stand-in for the emoji library's span factory. */
public class a_2 {
}
