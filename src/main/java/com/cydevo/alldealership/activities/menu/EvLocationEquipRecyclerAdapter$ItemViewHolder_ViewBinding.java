package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import binding.ViewFinder;

/**
 * Binds the five views of an equipment row to the holder's fields.
 */
public class EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EvLocationEquipRecyclerAdapter.ItemViewHolder target;

    public EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding(EvLocationEquipRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The field named itemView is the CardView. It hides the inherited
        // RecyclerView.ViewHolder.itemView inside the holder class.
        target.itemView = ViewFinder.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.tv_level = ViewFinder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_model = ViewFinder.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.iv_level = ViewFinder.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", AppCompatImageView.class);
        target.iv_model = ViewFinder.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", AppCompatImageView.class);
    }

}
