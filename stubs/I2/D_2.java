package I2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media library's player: its playback info, masking state and listeners. */
public class D_2 {
  /** Player listeners (PlayerListener). */
  public final A3.ListenerSet B = new A3.ListenerSet();
  /** Scratch period. */
  public final M0_2 D = new M0_2();
  /** The media source holders, one per playlist item. */
  public final List<C_2> E = new ArrayList<>();
  public final J2.e_2 G = new J2.e_2();
  /** Pending operations, pending discontinuity reason, play-when-ready change reason. */
  public int V;
  public int W;
  public boolean X;
  public int Y;
  /** Masking window index and position. */
  public int x0;
  public long y0;
  public B3.F_2 u0;
  public s0_2 w0;
  /** The surface or other output the video goes to. */
  public Object videoOutput;

  public D_2(s0_2 playbackInfo) {
    this.w0 = playbackInfo;
  }

  /** Takes the new playback info and tells the listeners of a position discontinuity. */
  public void z0(s0_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
      boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
      int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
    w0 = playbackInfo;
    // Only this event is sent here; the library's updatePlaybackInfo reports every changed field.
    if (positionDiscontinuity) {
      B.e(11, l -> ((PlayerListener) l).onPositionDiscontinuity(discontinuityReason, discontinuityWindowStartPositionUs));
    }
  }

  /** Sets the video output. */
  public void v0(Object output) {
    // The output is only stored; the library passes it to its video renderers.
    videoOutput = output;
  }
}
