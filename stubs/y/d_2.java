package y;

/** Stand-in for the layout solver's goal row. */
public class d_2 {
}
