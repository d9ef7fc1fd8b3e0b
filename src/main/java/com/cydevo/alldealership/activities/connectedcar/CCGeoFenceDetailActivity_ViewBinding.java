/*
 * Connects the detail activity's fields to views from its inflated layout and wires the cancel
 * button to the activity's handler. ButterKnife.bind in the activity creates it, and unbind undoes
 * each assignment so the views can be released.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

/**
 * Binds the detail activity's views and wires the cancel button to onClickCancelBtn.
 */
public class CCGeoFenceDetailActivity_ViewBinding implements Unbinder {
    private CCGeoFenceDetailActivity target;
    private View cancelBtnView;

    /**
     * Each lookup throws if the layout has no view with that ID or the view has the wrong type, so
     * the layout must contain all seven views.
     */
    public CCGeoFenceDetailActivity_ViewBinding(final CCGeoFenceDetailActivity target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.fenceRadius = Utils.findRequiredViewAsType(source, R.id.selected_fence_radius_tv, "field 'fenceRadius'", TextView.class);
        // The same view serves as both the bound field and the click source. It is kept in
        // cancelBtnView so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClickCancelBtn'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        this.cancelBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap sends only one cancel request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancelBtn(clickedView);
            }
        });
        target.instantTv = Utils.findRequiredViewAsType(source, R.id.instant_tv, "field 'instantTv'", TextView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    }

    /**
     * Clears every bound field and the click listener. A second call finds target already null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CCGeoFenceDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackground = null;
            target.toolbar = null;
            target.tvToolbarTitle = null;
            target.fenceRadius = null;
            target.cancelBtn = null;
            target.instantTv = null;
            target.homeTv = null;
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
