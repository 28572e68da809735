/*
 * Wraps an untyped target. Each method casts target to the type it expects, so a method called on
 * a listener of the wrong kind throws ClassCastException.
 */
package common;

import animation.ImageEditor;

/** A callback chosen by kind. Kind 1: accepts the editor's state when its size is acceptable. */
public final class AnimationListener {
  public final int kind;
  public final Object target;

  public AnimationListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /** Kind 23: hands a search result on to the search listener. */
  public void onSearchResult(Object result) {
    ((app.search.SearchListener) target).onSearchResult(result);
  }

  public boolean accept() {
    return ((ImageEditor) target).isSizeAcceptable();
  }
}
