/*
 * Fills an ItemViewHolder's six views from a row inflated from item_search_results, throwing at
 * bind time if any id is missing or has a different type. unbind nulls the views again and must
 * run at most once. No click listener is attached here, because the holder sets its own row
 * listener.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class FavoriteListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteListRecyclerAdapter.ItemViewHolder target;

  public FavoriteListRecyclerAdapter$ItemViewHolder_ViewBinding(FavoriteListRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // This sets the holder's own CardView field named itemView, which is separate from the row
    // view kept by the ViewHolder base class.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.engineDetail = Utils.findRequiredViewAsType(source, R.id.engine_detail, "field 'engineDetail'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'tvVin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteListRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.engineDetail = null;
    target.tvVin = null;
    target.tvPrice = null;
  }
}
