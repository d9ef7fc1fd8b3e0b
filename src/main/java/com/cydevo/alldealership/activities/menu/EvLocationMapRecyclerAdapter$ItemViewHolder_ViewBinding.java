/*
 * Attaches the views of a location row, a card, an info icon, location and address texts and a
 * nested RecyclerView, to an EvLocationMapRecyclerAdapter.ItemViewHolder, and clears them on
 * unbind, which can be called only once.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EvLocationMapRecyclerAdapter.ItemViewHolder target;

    public EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding(EvLocationMapRecyclerAdapter.ItemViewHolder target,
                                                                   View source) {
        this.target = target;

        // The name itemView here is the holder's CardView field from item_view, which hides the
        // base ViewHolder field of the same name.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The nested list is looked up under this row's root, so the id recyclerview resolves
        // within the row even though the activity layout binds a view with the same id.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvLocationMapRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.iv_info = null;
        target.tv_location = null;
        target.tv_address = null;
        target.recyclerview = null;
    }

}
