/*
 * Holds the pages in the order given and returns one by its zero-based position.
 */
package qrscreens;

/** The QR screen's pages by position. */
public class FragmentContainer {
  public final l0.q_2[] fragments;

  public FragmentContainer(l0.q_2... fragments) {
    this.fragments = fragments;
  }

  public l0.q_2 getFragment(int position) {
    return fragments[position];
  }
}
