/*
 * Adapter with two modes fixed by the constructor. Mode 0 lists one row per (contact id, reaction)
 * pair and shows the contact's avatar, name and reaction. Mode 1 shows images from an array of
 * asset paths. d gives the count, i inflates the mode's layout, and h binds one position. j hands
 * a mode 1 holder's image view to the request manager. In mode 0 the list is filled from outside:
 * ReactionsDialogFragment assigns items and then calls g.
 */
package reactions;

import I6.o_2;
import I6.p_2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import assets.AssetPicker;
import assets.AssetViewHolder;

import avatars.ContactPhoto;

import callbacks.ControllerHolder;

import com.b44t.messenger.DcContact;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import helpers.ContextUtils;

import java.util.ArrayList;

import l0.t_2;

import org.thoughtcrime.securesms.components.AvatarImageView;
import org.thoughtcrime.securesms.reactions.ReactionRecipientItem;

import pool.RectPair;

import w0.B_2;
import w0.b0_2;

import x1.l_2;

public final class ReactionsAdapter extends B_2 {
    // a list of (contact id, reaction) pairs for view type 0, an array of asset paths for view type 1
    public Object items;
    /**
     * Set to 1 by the asset constructor and to 0 by the contact constructor; every switch reads it
     * and ignores the type argument of i.
     */
    public final int viewType;
    /**
     * An AssetPicker in mode 1 and a ControllerHolder in mode 0; within this class only mode 0
     * reads it, for the row click listener.
     */
    public final Object callback;
    public final p_2 requestManager;
    public final LayoutInflater inflater;

    /**
     * Mode 1 keeps the array reference as given, so later changes to its elements show in the
     * list.
     */
    public ReactionsAdapter(final AssetPicker callback, final t_2 activity, final p_2 requestManager, final String[] items) {
        this.viewType = 1;
        this.callback = callback;
        this.requestManager = requestManager;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Counts whatever container items holds; any mode other than 0 is treated as the array.
     */
    @Override
    public final int d() {
        switch (this.viewType) {
            default: {
                return ((String[])this.items).length;
            }
            case 0: {
                return ((ArrayList)this.items).size();
            }
        }
    }

    @Override
    public final void h(final b0_2 viewHolder, final int position) {
        switch (this.viewType) {
            default: {
                final AssetViewHolder holder = (AssetViewHolder)viewHolder;
                holder.assetPath = ((String[])this.items)[position];
                final Uri uri = Uri.parse("file:///android_asset/" + holder.assetPath);
                ((o_2)((o_2)this.requestManager.h(Drawable.class)).J(uri)).P(l_2.c).G(holder.imageView);
                break;
            }
            case 0: {
                // Each pair must hold an Integer first and a String second, or the casts below
                // throw ClassCastException.
                final RectPair pair = (RectPair)((ArrayList)this.items).get(position);
                final Integer contactId = (Integer)pair.first;
                final String reaction = (String)pair.second;
                final View itemView = ((ReactionViewHolder)viewHolder).a;
                final AvatarImageView avatar = ((ReactionRecipientItem)itemView).avatar;
                final p_2 requestManager = this.requestManager;
                // Hands the reused avatar view, wrapped in m_2, to n before the new contact's
                // photo is set.
                requestManager.n(new m_2(avatar));
                final ReactionRecipientItem reactionRecipientItem = (ReactionRecipientItem)itemView;
                reactionRecipientItem.contactId = contactId;
                // Looks the contact up again on every bind, through the row's context; the display
                // name comes from this contact.
                final DcContact contact = ContextUtils.getContext(reactionRecipientItem.getContext()).getContact(contactId);
                avatar.setAvatar(requestManager, new ContactPhoto(reactionRecipientItem.getContext(), contact), false);
                reactionRecipientItem.reactionView.setText(reaction);
                reactionRecipientItem.nameView.setText(contact.getDisplayName());
                break;
            }
        }
    }

    @Override
    public final b0_2 i(final ViewGroup viewGroup, final int type) {
        switch (this.viewType) {
            default: {
                return new AssetViewHolder(this, this.inflater.inflate(2131558652, viewGroup, false));
            }
            case 0: {
                final View inflate = this.inflater.inflate(2131558642, viewGroup, false);
                final ReactionViewHolder reactionViewHolder = new ReactionViewHolder(inflate);
                inflate.setOnClickListener(new HolderClickListener(reactionViewHolder, 0, (ControllerHolder)this.callback));
                return reactionViewHolder;
            }
        }
    }

    /**
     * Mode 0 starts with an empty list until the dialog supplies one.
     */
    public ReactionsAdapter(final t_2 activity, final p_2 requestManager, final ControllerHolder controllerHolder) {
        this.viewType = 0;
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(activity);
        this.requestManager = requestManager;
        this.callback = controllerHolder;
    }

    @Override
    public void j(final b0_2 viewHolder) {
        switch (this.viewType) {
            default: {
                break;
            }
            case 1: {
                final ImageView imageView = ((AssetViewHolder)viewHolder).imageView;
                final n_2 requestManager = this.requestManager;
                requestManager.n(new m_2(imageView));
            }
        }
    }
}
