package D5;

/** Stand-in for Kotlin's Function1: a one-argument function. */
public interface l_2 {
  Object b(Object arg);
}
