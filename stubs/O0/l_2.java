package O0;

/** Stand-in for the work library's start/stop token of one work id. */
public final class l_2 {
  public final String a;

  public l_2(String workId) {
    this.a = workId;
  }
}
