/*
 * Pairs a contact with the context it is shown in; both are fixed at construction and read
 * directly.
 */
package recipients;

import android.content.Context;

import com.b44t.messenger.DcContact;

/** A contact as the author or addressee shown in the UI. */
public final class ContactRecipient {
  public final Context context;
  public final DcContact contact;

  public ContactRecipient(Context context, DcContact contact) {
    this.context = context;
    this.contact = contact;
  }
}
