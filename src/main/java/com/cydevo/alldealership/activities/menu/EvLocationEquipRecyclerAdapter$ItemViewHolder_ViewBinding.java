/*
 * Attaches the five views of an equipment row, a card, two text views and two image views, to an
 * EvLocationEquipRecyclerAdapter.ItemViewHolder, and clears them on unbind. Each lookup throws if
 * the id is absent from the row layout or belongs to another view class.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EvLocationEquipRecyclerAdapter.ItemViewHolder target;

    public EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding(EvLocationEquipRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // This sets the holder's own CardView field named itemView, which hides the
        // RecyclerView.ViewHolder field of the same name; the base field still holds the inflated
        // root.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", AppCompatImageView.class);
        target.iv_model = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EvLocationEquipRecyclerAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.tv_level = null;
        target.tv_model = null;
        target.iv_level = null;
        target.iv_model = null;
    }

}
