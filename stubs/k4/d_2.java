package k4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the common library's charsets. */
public final class d_2 {
  public static final Charset c = StandardCharsets.UTF_8;
}
