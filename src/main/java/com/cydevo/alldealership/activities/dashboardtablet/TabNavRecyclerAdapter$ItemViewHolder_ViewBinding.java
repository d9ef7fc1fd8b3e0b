/*
 * Finds the row's card and title views in a menu row by id and stores them in a
 * TabNavRecyclerAdapter.ItemViewHolder, then clears those fields on unbind. Both lookups are
 * required, so a row layout missing either id fails as soon as the holder is built.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class TabNavRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private TabNavRecyclerAdapter.ItemViewHolder target;

    public TabNavRecyclerAdapter$ItemViewHolder_ViewBinding(TabNavRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TabNavRecyclerAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.tvTitle = null;
    }
}
