/*
 * Holds a badge's look in mostly nullable fields and writes them to a parcel in a fixed order that
 * ParcelCreator(5) reads back. Nullable Integer and Boolean fields go through writeSerializable,
 * so a field left unset is still null after the round trip.
 */
package style;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import animation.ParcelCreator;

/** The saved look of a badge: colours, appearances, text, counts, offsets and locale. */
public final class TextStyle implements Parcelable {
  public static final Parcelable.Creator<TextStyle> CREATOR = new ParcelCreator(5);
  public int id;
  public Integer backgroundColor, textColor, textAppearance, shapeAppearance, shapeAppearanceOverlay,
      textShapeAppearance, textShapeAppearanceOverlay;
  public int alpha = 255;
  public String text;
  /**
   * These counts start at -2, while alpha starts fully opaque at 255 and visible starts as true.
   */
  public int number = -2, maxCharacters = -2, maxNumber = -2;
  public String textDescription, numberlessDescription;
  public int quantityDescription;
  public Integer gravity, horizontalOffset, verticalOffset, textHorizontalOffset, textVerticalOffset,
      extraHorizontalOffset, extraVerticalOffset, largeFontVerticalOffset, horizontalPadding,
      verticalPadding;
  public Boolean visible = Boolean.TRUE;
  public Locale locale;
  public Boolean autoAdjust;

  public TextStyle(int id) {
    this.id = id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is the contract with the type-5 reader. Adding, removing or moving a field
    // here needs the same change there, or every later field is read into the wrong slot.
    dest.writeInt(id);
    for (Integer v : new Integer[] {backgroundColor, textColor, textAppearance, shapeAppearance,
        shapeAppearanceOverlay, textShapeAppearance, textShapeAppearanceOverlay}) {
      dest.writeSerializable(v);
    }
    dest.writeInt(alpha);
    dest.writeString(text);
    dest.writeInt(number);
    dest.writeInt(maxCharacters);
    dest.writeInt(maxNumber);
    dest.writeString(textDescription);
    dest.writeString(numberlessDescription);
    dest.writeInt(quantityDescription);
    for (Integer v : new Integer[] {gravity, horizontalOffset, verticalOffset, textHorizontalOffset,
        textVerticalOffset, extraHorizontalOffset, extraVerticalOffset, largeFontVerticalOffset,
        horizontalPadding, verticalPadding}) {
      dest.writeSerializable(v);
    }
    dest.writeSerializable(visible);
    // Locale is Serializable, so it is written whole and may be null.
    dest.writeSerializable(locale);
    dest.writeSerializable(autoAdjust);
  }
}
