package x1;

/** Stand-in for the image loading library's Resource: the held value, recycled when done. */
public interface z_2<T> {
  T get();

  /** recycle. */
  void c();
}
