/*
 * Connects the view fields of a service history row holder to the views with matching ids inside
 * that row's layout, and undoes the link on unbind. The constructor fills all seven fields at
 * once. unbind clears them and drops the holder, so a second unbind call fails.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class ServiceHistoryRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ServiceHistoryRecyclerAdapter.ItemViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another type, stops construction. The
   * quoted string names the field in that error.
   */
  public ServiceHistoryRecyclerAdapter$ItemViewHolder_ViewBinding(ServiceHistoryRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // ivGreyLine is declared as a plain View, so no type check is made for it.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHistoryRecyclerAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.arrow = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivRedLine = null;
    target.ivGreyLine = null;
  }
}
