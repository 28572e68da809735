package L5;

/** Stand-in for kotlinx's Job: kotlinx's own JobImpl (cancel(null) cancels it and its children). */
public class Y_2 extends kotlinx.coroutines.JobImpl {
  public Y_2() {
    super(null);
  }
}
