package T0;

/** Stand-in for the work library's constraint listener: told each new constraint state. */
public interface c_2 {
  void a(Object state);
}
