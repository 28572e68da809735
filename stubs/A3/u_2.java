package A3;

/** Stand-in for the list library's item holder info (where a view holder's item sits). */
public class u_2 {
}
