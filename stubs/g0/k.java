package g0;

/** Stand-in for the emoji library's EmojiCompat: no emoji font is bundled here, so text is returned as given. */
public class k {
  private static final k INSTANCE = new k();

  public static k a() {
    // Unlike EmojiCompat.get, never throws before init.
    return INSTANCE;
  }

  /** Processes the text range for emoji; without a font the text stays as it is. */
  public CharSequence f(CharSequence text, int start, int end) {
    return text;
  }
}
