package I2;

import java.util.List;

/** Stand-in for the media library's Format.Builder: sample MIME type k, language c, accessibility channel C, initialization data m. */
public final class L_2 {
  public String k;
  public String c;
  public int C = -1;
  public List<byte[]> m;
}
