/*
 * Fills a car row holder's picture, three text views and edit and remove buttons from the row
 * view, and nulls them again in unbind. No listeners are set here; the holder attaches its own
 * after binding. A second unbind throws IllegalStateException.
 */
package com.cydevo.alldealership.activities.mycar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class ViewAllCarRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ViewAllCarRecyclerAdapter.ItemViewHolder target;

  public ViewAllCarRecyclerAdapter$ItemViewHolder_ViewBinding(ViewAllCarRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws an error naming the quoted field if the row layout lacks the id or the view has
    // another type.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllCarRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivCar = null;
    target.tvName = null;
    target.tvDetails = null;
    target.tvVin = null;
    target.btnEdit = null;
    target.btnRemove = null;
  }
}
