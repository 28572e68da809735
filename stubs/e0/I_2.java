package e0;

/** Stand-in for the emoji picker library's EmojiViewItem: the picked emoji. */
public final class I_2 {
  public final String a;

  public I_2(String emoji) {
    this.a = emoji;
  }
}
