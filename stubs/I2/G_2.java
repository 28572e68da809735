package I2;

/** Stand-in for the media library's playback info update from the playback thread. */
public final class G_2 {
  public s0_2 b;
  /** Operations acknowledged. */
  public int c;
  /** Position discontinuity and its reason. */
  public boolean d;
  public int e;
  /** Play-when-ready change and its reason. */
  public boolean f;
  public int g;

  public G_2(s0_2 playbackInfo) {
    this.b = playbackInfo;
  }
}
