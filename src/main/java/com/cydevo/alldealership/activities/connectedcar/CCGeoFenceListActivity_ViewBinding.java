/*
 * Connects the list activity's fields to views from its inflated layout and routes add-button
 * clicks to onClickAddFenceBtn. ButterKnife.bind in the activity creates it, and unbind clears the
 * fields and the listener.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class CCGeoFenceListActivity_ViewBinding implements Unbinder {
    private CCGeoFenceListActivity target;
    private View addFenceBtnView;

    /**
     * Every lookup is required: a missing ID or a view of the wrong type throws at bind time, so
     * the layout must contain all ten views.
     */
    public CCGeoFenceListActivity_ViewBinding(final CCGeoFenceListActivity target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.add_fence_btn, "field 'addFenceBtn' and method 'onClickAddFenceBtn'");
        target.addFenceBtn = Utils.castView(view, R.id.add_fence_btn, "field 'addFenceBtn'", Button.class);
        this.addFenceBtnView = view;
        // Rapid repeat taps are ignored, so a double tap opens only one name dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAddFenceBtn(clickedView);
            }
        });
    }

    /**
     * Nulls each bound field and detaches the click listener. Calling it a second time throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        CCGeoFenceListActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackground = null;
            target.toolbar = null;
            target.tvToolbarTitle = null;
            target.multiStateView = null;
            target.tvEmpty = null;
            target.tvError = null;
            target.btnEmpty = null;
            target.btnError = null;
            target.recyclerView = null;
            target.addFenceBtn = null;
            this.addFenceBtnView.setOnClickListener(null);
            this.addFenceBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
