package M2;

/** Stand-in for the media library's decoder counters (updated under their own lock). */
public final class d_2 {
}
