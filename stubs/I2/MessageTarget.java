package I2;

/** Stand-in for the media library's player message target. */
public interface MessageTarget {
  void c(int messageType, Object payload) throws n_2;
}
