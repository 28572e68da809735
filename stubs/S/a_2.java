package S;

/** Stand-in for the core library's Consumer. */
public interface a_2 {
  void c(Object value);
}
