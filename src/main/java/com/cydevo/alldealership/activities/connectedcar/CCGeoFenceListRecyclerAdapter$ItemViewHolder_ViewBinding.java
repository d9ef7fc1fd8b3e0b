/*
 * Binds the four views of one list row into the adapter's row holder by ID and clears them again
 * in unbind. It sets no click listener; the holder registers its own.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class CCGeoFenceListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CCGeoFenceListRecyclerAdapter.ItemViewHolder target;

    /**
     * Throws at bind time if item_menu lacks any of these four IDs or one of them has another view
     * type.
     */
    public CCGeoFenceListRecyclerAdapter$ItemViewHolder_ViewBinding(CCGeoFenceListRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    /**
     * A second unbind finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CCGeoFenceListRecyclerAdapter.ItemViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.itemView = null;
            target.ivImage = null;
            target.arrow = null;
            target.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
