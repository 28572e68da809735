package animation;

import android.os.Parcel;
import android.os.Parcelable;

/** One history: undo and redo stacks and the snapshot of the baseline. */
public final class LayerState implements Parcelable {
  public static final Parcelable.Creator<LayerState> CREATOR = new ParcelCreator(4);
  public final ChunkList undoStack;
  public final ChunkList redoStack;
  public byte[] snapshot;

  public LayerState() {
    this(new ChunkList(50), new ChunkList(50), new byte[0]);
  }

  public LayerState(ChunkList undoStack, ChunkList redoStack, byte[] snapshot) {
    this.undoStack = undoStack;
    this.redoStack = redoStack;
    this.snapshot = snapshot;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(undoStack, flags);
    dest.writeParcelable(redoStack, flags);
    dest.writeByteArray(snapshot);
  }
}
