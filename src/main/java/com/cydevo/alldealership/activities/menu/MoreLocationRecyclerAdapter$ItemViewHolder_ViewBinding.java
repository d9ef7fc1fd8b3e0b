/*
 * Binds the four views of one MoreLocationRecyclerAdapter row into its ItemViewHolder and clears
 * them on unbind, without attaching listeners.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MoreLocationRecyclerAdapter.ItemViewHolder target;

  public MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding(
      MoreLocationRecyclerAdapter.ItemViewHolder target, View source) {
    // Each id must exist in the row with the stated class, or Utils throws IllegalStateException.
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'ivPhone'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MoreLocationRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the clear.
    this.target = null;

    target.itemView = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.ivPhone = null;
  }
}
