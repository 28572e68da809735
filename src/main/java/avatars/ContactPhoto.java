/*
 * Holds the contact whose photo is shown; the context argument isn't stored.
 */
package avatars;

import android.content.Context;

import com.b44t.messenger.DcContact;

/** The photo shown for a contact. */
public final class ContactPhoto {
  public final DcContact contact;

  public ContactPhoto(Context context, DcContact contact) {
    this.contact = contact;
  }
}
