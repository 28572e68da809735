package c5;

import java.util.List;

/** Stand-in for the barcode scanner's callback. */
public interface a_2 {
  /** A barcode was decoded. */
  void c(b_2 result);

  /** Possible result points were seen. */
  void h(List list);
}
