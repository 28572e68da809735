/*
 * Mutable holder for any object; it is null until set.
 */
package overlay;

/** A reference to an object (a view's holder, a fragment) that is set or read later. */
public final class ViewHolderRef {
  public Object holder;
}
