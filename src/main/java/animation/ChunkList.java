package animation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

/** A bounded history of tree snapshots, oldest first. */
public final class ChunkList implements Parcelable {
  public static final Parcelable.Creator<ChunkList> CREATOR = new ParcelCreator(3);
  public final int limit;
  public final ArrayList<byte[]> entries = new ArrayList<>();

  public ChunkList(int limit) {
    this.limit = limit;
  }

  /** Adds the tree's state unless it equals the newest entry; true when added. */
  public boolean push(LayerNode root) {
    byte[] state = TreeSnapshot.capture(root);
    if (!entries.isEmpty() && Arrays.equals(entries.get(entries.size() - 1), state)) {
      return false;
    }
    entries.add(state);
    while (entries.size() > limit) {
      entries.remove(0);
    }
    return true;
  }

  /** True when some entry differs from the tree's current state. */
  public boolean canRestore(LayerNode root) {
    byte[] state = TreeSnapshot.capture(root);
    for (byte[] chunk : entries) {
      if (!Arrays.equals(chunk, state)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(limit);
    dest.writeInt(entries.size());
    for (byte[] chunk : entries) {
      dest.writeByteArray(chunk);
    }
  }
}
