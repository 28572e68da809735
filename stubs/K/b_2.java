package K;

import android.graphics.Typeface;

/** Stand-in for the core library's font callback: keeps the font once it is retrieved. */
public class b_2 {
  public Typeface a;

  /** The font was retrieved. */
  public void j(Typeface typeface) {
    a = typeface;
  }
}
