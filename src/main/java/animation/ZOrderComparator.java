package animation;

import com.b44t.messenger.DcMsg;

import java.util.Comparator;

/** Kind 0 orders layers by priority; kind 2 orders messages by id. */
public final class ZOrderComparator implements Comparator<Object> {
  public final int kind;

  public ZOrderComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object a, Object b) {
    if (kind == 2) {
      return Integer.compare(((DcMsg) a).id, ((DcMsg) b).id);
    }
    return Integer.compare(((LayerNode) a).priority, ((LayerNode) b).priority);
  }
}
