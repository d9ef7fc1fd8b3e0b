/*
 * Connects TabletDashboardActivity's annotated fields and click handlers to the views with
 * matching ids in source, and undoes this in unbind. Every lookup is required, so a layout missing
 * any of these ids fails in the constructor instead of leaving a null field. Each click handler is
 * wrapped in DebouncingOnClickListener, which filters out rapid repeat clicks. The six View fields
 * keep the clickable views, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TabletDashboardActivity_ViewBinding implements Unbinder {
    private TabletDashboardActivity target;

    /**
     * Keeps the first registration button so unbind can detach its listener. The other View fields
     * below do the same for their views.
     */
    private View viewRegisterButton;

    private View viewRegisterButton2;

    private View viewCallIcon;

    private View viewCallText;

    private View viewEmptyButton;

    private View viewErrorButton;

    public TabletDashboardActivity_ViewBinding(final TabletDashboardActivity target, View source) {
        this.target = target;

        View view;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        // The lookup and the cast are separate steps because the same view is also kept and given
        // a listener. The description string names both the field and the method for the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
        target.ivCall = Utils.castView(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
        viewCallIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCallBtn(p0);
            }
        });
        // The call text and the call icon both go to onClickCallBtn, so tapping either one dials
        // the dealer.
        view = Utils.findRequiredView(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
        target.tvCall = Utils.castView(view, R.id.call_text, "field 'tvCall'", TextView.class);
        viewCallText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCallBtn(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // The empty and error buttons share onClickEmptyBtn, so either one reloads the whole
        // dashboard.
        view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
        viewEmptyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
        viewErrorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.viewTopPager = Utils.findRequiredViewAsType(source, R.id.toppager, "field 'viewTopPager'", ViewPager.class);
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.navRecyclerview = Utils.findRequiredViewAsType(source, R.id.nav_recyclerview, "field 'navRecyclerview'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        // The two registration buttons have separate handlers. The first chooses between sign-in
        // and the points screen, and the second always opens the points screen.
        view = Utils.findRequiredView(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
        target.btn_register = Utils.castView(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
        viewRegisterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegistActionButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
        target.btn_register_2 = Utils.castView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
        viewRegisterButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegistActionButton2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabletDashboardActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.ivCall = null;
        target.tvCall = null;
        target.toolbar = null;
        target.ivLogo = null;
        target.multiStateView = null;
        target.tvEmpty = null;
        target.tvError = null;
        target.btnEmpty = null;
        target.btnError = null;
        target.viewPager = null;
        target.viewTopPager = null;
        target.circlePageIndicator = null;
        target.recyclerView = null;
        target.navRecyclerview = null;
        target.mDrawerLayout = null;
        target.btn_register = null;
        target.btn_register_2 = null;

        // Removing the listeners stops these views from calling the activity after unbind.
        viewRegisterButton.setOnClickListener(null);
        viewRegisterButton = null;
        viewRegisterButton2.setOnClickListener(null);
        viewRegisterButton2 = null;
        viewCallIcon.setOnClickListener(null);
        viewCallIcon = null;
        viewCallText.setOnClickListener(null);
        viewCallText = null;
        viewEmptyButton.setOnClickListener(null);
        viewEmptyButton = null;
        viewErrorButton.setOnClickListener(null);
        viewErrorButton = null;
    }
}
