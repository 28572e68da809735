/*
 * Receives the work spec with a boolean that is true when its constraints hold.
 */
package constraints;

import W0.o_2;

/** Told each change of a tracked work item's constraints. */
public interface ConstraintsListener {
    void onConstraintsStateChanged(o_2 workSpec, boolean constraintsMet);
}
