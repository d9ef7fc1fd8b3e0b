/*
 * Looks up each of the eight views of a points card row under the given root view and stores it in
 * the matching holder field. On unbind it clears those fields so the holder no longer references
 * the views. The binding keeps its target until unbind, which may run only once.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class ViewAllPointsV3RecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ViewAllPointsV3RecyclerAdapter.ItemViewHolder target;

  @UiThread
  public ViewAllPointsV3RecyclerAdapter$ItemViewHolder_ViewBinding(
      ViewAllPointsV3RecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or if the view is not of the
    // requested class; the quoted field name is what the error message reports.
    target.cardetails = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'cardetails'", TextView.class);
    target.VINnotv = Utils.findRequiredViewAsType(source, R.id.VIN_no_tv, "field 'VINnotv'", TextView.class);
    target.customerLevel = Utils.findRequiredViewAsType(source, R.id.cust_lvl_tv, "field 'customerLevel'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.termTv = Utils.findRequiredViewAsType(source, R.id.term_tv, "field 'termTv'", TextView.class);
    target.logoregist = Utils.findRequiredViewAsType(source, R.id.logo_regist, "field 'logoregist'", AppCompatImageView.class);
    target.ivBgPointsCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_points_card, "field 'ivBgPointsCard'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPointsV3RecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardetails = null;
    target.VINnotv = null;
    target.customerLevel = null;
    target.customerNameTv = null;
    target.tvDealer = null;
    target.termTv = null;
    target.logoregist = null;
    target.ivBgPointsCard = null;
  }
}
