package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import binding.ViewFinder;

/**
 * Binds a location row's views. Here recyclerview is the row's nested equipment list, not the
 * activity's list that uses the same R.id.recyclerview.
 */
public class EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EvLocationMapRecyclerAdapter.ItemViewHolder target;

    public EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding(EvLocationMapRecyclerAdapter.ItemViewHolder target,
                                                                   View source) {
        this.target = target;

        // The field itemView is the CardView. It hides the inherited
        // RecyclerView.ViewHolder.itemView inside the holder class.
        target.itemView = ViewFinder.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.iv_info = ViewFinder.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
        target.tv_location = ViewFinder.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_address = ViewFinder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

}
