/*
 * A recycler adapter over contact ids that looks up each display name from dcContext at bind time.
 * Selection is kept by contact id, not by contact object.
 */
package conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import com.b44t.messenger.DcContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One row per chat member; selected rows are shown activated. */
public class MemberAdapter extends w0.B_2 {
  public final DcContext dcContext;
  public final List<Integer> contactIds = new ArrayList<>();
  public final Set<Integer> selectedIds = new HashSet<>();

  public MemberAdapter(DcContext dcContext) {
    this.dcContext = dcContext;
  }

  @Override
  public int d() {
    return contactIds.size();
  }

  @Override
  public void h(w0.b0_2 holder, int position) {
    // Unboxing, so a null entry in the list would throw.
    int contactId = contactIds.get(position);
    ((TextView) holder.a).setText(dcContext.getContact(contactId).getDisplayName());
    // The int is boxed to an Integer, so contains matches by value.
    holder.a.setActivated(selectedIds.contains(contactId));
  }

  @Override
  public w0.b0_2 i(ViewGroup parent, int viewType) {
    return new w0.b0_2(new TextView(parent.getContext()));
  }
}
