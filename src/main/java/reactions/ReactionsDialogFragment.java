/*
 * Dialog listing the reactions to one message. u0 builds the adapter and list, loads the reactions
 * once and registers for event 2001; onEvent reloads when such an event names this message, and S
 * unregisters. loadReactions fetches reactions over RPC, flattens them into one (contact id,
 * reaction) pair per reaction and replaces the adapter's list.
 */
package reactions;

import I6.p_2;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ControllerHolder;

import com.b44t.messenger.DcContact;
import com.b44t.messenger.DcEvent;
import com.b44t.messenger.rpc.Reactions;
import com.b44t.messenger.rpc.RpcException;

import helpers.ContextUtils;
import helpers.EventDelegate;

import j.j_2;

import java.util.ArrayList;
import java.util.Map;

import l0.l_2;
import l0.t_2;

import pool.RectPair;

public final class ReactionsDialogFragment extends l_2 implements EventDelegate
{
    public ReactionsAdapter adapter;
    public final int messageId;
    public RecyclerView recyclerView;
    
    public ReactionsDialogFragment(final int messageId) {
        this.messageId = messageId;
    }
    
    public final void loadReactions() {
        // Nothing can be filled until u0 has created the adapter.
        if (this.adapter == null) {
            return;
        }
        final int accountId = ContextUtils.getContext(this.i0()).getAccountId();
        try {
            final Reactions msgReactions = ContextUtils.getRpc(this.i0()).getMsgReactions(accountId, this.messageId);
            final ArrayList list = new ArrayList();
            // A null result leaves the list empty, and that empty list still replaces the
            // adapter's items.
            if (msgReactions != null) {
                final Map reactionsByContact = msgReactions.getReactionsByContact();
                // reactions of contact id 1 are listed after all others
                final String[] ownReactions = (String[])reactionsByContact.remove(DcContact.DC_CONTACT_ID_SELF);
                for (final Object key : reactionsByContact.keySet()) {
                    final Integer contactId = (Integer)key;
                    final String[] contactReactions = (String[])reactionsByContact.get(contactId);
                    // Adds one pair per reaction, so contact 7 with two reactions yields (7,
                    // first) and (7, second) as two rows.
                    for (int length = contactReactions.length, i = 0; i < length; ++i) {
                        list.add(new RectPair(contactId, contactReactions[i]));
                    }
                }
                if (ownReactions != null) {
                    for (int length2 = ownReactions.length, j = 0; j < length2; ++j) {
                        list.add(new RectPair(DcContact.DC_CONTACT_ID_SELF, ownReactions[j]));
                    }
                }
            }
            // Swaps in the whole list and then calls g on the adapter, instead of changing rows
            // one by one.
            this.adapter.items = list;
            this.adapter.g();
        }
        catch (RpcException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final Dialog u0(final Bundle bundle) {
        final t_2 activity = this.i0();
        final t_2 glideActivity = this.i0();
        // The row click callback is a ControllerHolder wrapping this fragment with code 4.
        this.adapter = new ReactionsAdapter(activity, (p_2)com.bumptech.glide.a_2.c(glideActivity).h(glideActivity), new ControllerHolder(4, this));
        final View inflate = this.i0().getLayoutInflater().inflate(2131558643, null);
        (this.recyclerView = inflate.findViewById(2131362540)).setLayoutManager(new LinearLayoutManager(this.s()));
        this.recyclerView.setAdapter(this.adapter);
        // Runs after the adapter exists, since loadReactions returns early while adapter is null.
        this.loadReactions();
        ContextUtils.getEventCenter(this.j0()).addObserver(2001, this);
        final j_2 builder = new j_2(this.i0());
        builder.c(2131952607);
        return builder.setNegativeButton(2131952398, null).setView(inflate).create();
    }
    
    @Override
    public final void S() {
        Log.i("f", "onDestroy()");
        this.T_3 = true;
        // Unregisters this observer so later events no longer reload the list.
        ContextUtils.getEventCenter(this.i0()).removeObserver(this);
    }
    
    @Override
    public final void onEvent(final DcEvent dcEvent) {
        // Reloads only for event 2001 whose data2 equals this message's id; data1 is not checked.
        if (dcEvent.getId() == 2001) {
            if (dcEvent.getData2Int() == this.messageId) {
                this.loadReactions();
            }
        }
    }
}
