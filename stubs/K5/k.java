package K5;

import D5.l_2;

/** Stand-in for the mapping function a Kotlin Sequence.map takes. */
public interface k extends l_2 {
}
