/*
 * Fills the eleven view fields of one card's ItemViewHolder from the row view and nulls them on
 * unbind, following the same pattern as the activity's binder but for a single list row.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ViewAllPointsRecyclerAdapter.ItemViewHolder target;

    /**
     * source is the inflated row. Each lookup throws if the row layout lacks the id or holds
     * another view type, and the holder's constructor sets colours and visibility on these fields,
     * so all of them must be bound first.
     */
    public ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding(ViewAllPointsRecyclerAdapter.ItemViewHolder target,
                                                                   View source) {
        this.target = target;

        target.bgThemeImage = Utils.findRequiredViewAsType(source, R.id.bg_theme_image, "field 'bgThemeImage'", AppCompatImageView.class);
        target.cardetails = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'cardetails'", TextView.class);
        target.VINnotv = Utils.findRequiredViewAsType(source, R.id.VIN_no_tv, "field 'VINnotv'", TextView.class);
        target.loyaltypoints = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyaltypoints'", TextView.class);
        target.customerLevel = Utils.findRequiredViewAsType(source, R.id.cust_lvl_tv, "field 'customerLevel'", TextView.class);
        target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
        target.redeembtm = Utils.findRequiredViewAsType(source, R.id.redeem_btm, "field 'redeembtm'", TextView.class);
        target.resendbtm = Utils.findRequiredViewAsType(source, R.id.resend_btm, "field 'resendbtm'", TextView.class);
        target.resetbtm = Utils.findRequiredViewAsType(source, R.id.reset_btm, "field 'resetbtm'", TextView.class);
        target.logoregist = Utils.findRequiredViewAsType(source, R.id.logo_regist, "field 'logoregist'", AppCompatImageView.class);
        target.bgThemeImageDark = Utils.findRequiredViewAsType(source, R.id.bg_theme_image_dark, "field 'bgThemeImageDark'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ViewAllPointsRecyclerAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped first, then each field is set to null, so the row's
        // views are no longer reachable through the holder.
        this.target = null;

        target.bgThemeImage = null;
        target.cardetails = null;
        target.VINnotv = null;
        target.loyaltypoints = null;
        target.customerLevel = null;
        target.customerNameTv = null;
        target.redeembtm = null;
        target.resendbtm = null;
        target.resetbtm = null;
        target.logoregist = null;
        target.bgThemeImageDark = null;
    }
}
