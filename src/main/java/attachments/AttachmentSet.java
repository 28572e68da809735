/*
 * Carries only an integer kind, fixed at construction.
 */
package attachments;

/** The attachments shown with a draft or a quote. */
public final class AttachmentSet {
  public final int kind;

  public AttachmentSet(int kind) {
    this.kind = kind;
  }
}
