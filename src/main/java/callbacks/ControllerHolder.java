/*
 * Pairs an integer kind with an untyped controller object, both fixed at construction.
 */
package callbacks;

/** A callback that hands work on to its controller; kind says what the controller is. */
public final class ControllerHolder {
  public final int kind;
  public final Object controller;

  public ControllerHolder(int kind, Object controller) {
    this.kind = kind;
    this.controller = controller;
  }
}
