/*
 * Fills GasStationMapRecyclerAdapter.ItemViewHolder's eight widget fields from a row view and
 * clears them again on unbind. No listeners are attached here; click handling is set up in the
 * holder's own constructor after binding.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class GasStationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to block a second unbind.
   */
  private GasStationMapRecyclerAdapter.ItemViewHolder target;

  public GasStationMapRecyclerAdapter$ItemViewHolder_ViewBinding(GasStationMapRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view class, so the
    // holder never ends up with a missing field.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_countListing = Utils.findRequiredViewAsType(source, R.id.tv_countListing, "field 'tv_countListing'", TextView.class);
    target.tv_amenities = Utils.findRequiredViewAsType(source, R.id.tv_amenities, "field 'tv_amenities'", TextView.class);
  }

  @Override
  public void unbind() {
    GasStationMapRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.iv_info = null;
    target.tv_location = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_rating = null;
    target.tv_countListing = null;
    target.tv_amenities = null;
  }
}
