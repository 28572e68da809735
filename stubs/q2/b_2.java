package q2;

/** Stand-in for the media library's metadata decoder. */
public interface b_2 {
  b3.c_2 b(b3.e_2 inputBuffer);
}
