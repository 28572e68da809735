/*
 * Holds one untyped reference, fixed at construction.
 */
package conversation;

/** The reaction bar's listener in a conversation; ref leads to the conversation fragment. */
public final class ReactionCallback {
  public final Object ref;

  public ReactionCallback(Object ref) {
    this.ref = ref;
  }
}
