package z3;

/** Stand-in for one of the media library's parser/IO exceptions. */
public class Q_2 extends java.io.IOException {
}
