/*
 * An ImageButton that runs a repeating pulse.
 */
package org.thoughtcrime.securesms.components.registration;

import android.content.Context;
import android.widget.ImageButton;

/** A floating button that pulses (grows and shrinks once per period) while pulsing is set. */
public class PulsingFloatingActionButton extends ImageButton {
  public boolean pulsing;
  /** The pending pulse. */
  private Runnable pulse;

  public PulsingFloatingActionButton(Context context) {
    super(context);
  }

  /** Pulses after periodMillis and again every periodMillis until pulsing is cleared; replaces the pending pulse. */
  public void startPulse(int periodMillis) {
    removeCallbacks(pulse);
    // pulsing is checked only when the pulse fires; if it is false then, the chain ends and
    // nothing is rescheduled. For example, with 1000 ms the button grows to 1.2 over 250 ms,
    // shrinks back over 250 ms, and the next pulse comes 1000 ms later.
    postDelayed(pulse = () -> {
      if (pulsing) {
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(periodMillis / 4)
          .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(periodMillis / 4));
        startPulse(periodMillis);
      }
    }, periodMillis);
  }
}
