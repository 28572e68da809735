/*
 * Callback that is told whether undo and redo are currently possible.
 */
package editor;

/** Hears whether undo and redo are available. */
public interface ViewCallback {
  void onHistoryChanged(boolean canUndo, boolean canRedo);
}
