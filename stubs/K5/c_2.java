package K5;

import app.tree.NodeIterable;

/** Stand-in for a Kotlin Sequence that is the source of a mapped sequence. */
public interface c_2 extends NodeIterable {
}
