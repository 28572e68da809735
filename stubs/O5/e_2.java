package O5;

/** Stand-in for kotlinx's Flow: a(collector, continuation) collects every value into the collector. */
public interface e_2 {
  Object a(f_2 collector, v5.d_2 continuation);
}
