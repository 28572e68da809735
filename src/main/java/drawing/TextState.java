/*
 * Holds a text and its colour plus a progress from which applyProgress derives the visible prefix.
 * Only the text and colour are parceled; progress and visibleText are not.
 */
package drawing;

import android.os.Parcel;
import android.os.Parcelable;

import animation.ParcelCreator;

/** A text and its colour, with the progress of its reveal animation. */
public final class TextState implements Parcelable {
  public static final Parcelable.Creator<TextState> CREATOR = new ParcelCreator(10);
  public final String text;
  public final int color;
  public float progress = 1.0f;
  // The part of the text shown at the current progress.
  public String visibleText;

  public TextState(String text, int color) {
    this.text = text;
    this.color = color;
    this.visibleText = text;
  }

  public void applyProgress() {
    // "hello" at progress 0.5 rounds 2.5 to 3 and shows "hel"; a null text gives a null visible
    // text.
    int length = text == null ? 0 : Math.round(text.length() * progress);
    // The clamp keeps any progress below 0 or above 1 within the string's bounds.
    visibleText = text == null ? null : text.substring(0, Math.max(0, Math.min(text.length(), length)));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
    dest.writeInt(color);
  }
}
