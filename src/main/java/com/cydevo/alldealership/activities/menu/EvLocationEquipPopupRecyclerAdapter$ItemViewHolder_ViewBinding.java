/*
 * Attaches the popup row's card and name text view to an
 * EvLocationEquipPopupRecyclerAdapter.ItemViewHolder, and clears them again on unbind. The
 * constructor fills the holder's fields from the row's root view, and unbind nulls them and can
 * run only once.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class EvLocationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private EvLocationEquipPopupRecyclerAdapter.ItemViewHolder target;

    public EvLocationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding(EvLocationEquipPopupRecyclerAdapter.ItemViewHolder target,
                                                                          View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view found is not
        // of the given class, so a row layout without item_token or tv_name fails here when the
        // holder is built.
        target.itemToken = Utils.findRequiredViewAsType(source, R.id.item_token, "field 'itemToken'", CardView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    }

    @Override
    public void unbind() {
        EvLocationEquipPopupRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemToken = null;
        target.tvName = null;
    }

}
