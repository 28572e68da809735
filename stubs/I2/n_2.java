package I2;

/** Stand-in for the media library's playback exception. */
public class n_2 extends Exception {
  public n_2(String message) {
    super(message);
  }
}
