package z3;

/** Stand-in for one of the media library's parser/IO exceptions. */
public class y_2 extends java.io.IOException {
}
