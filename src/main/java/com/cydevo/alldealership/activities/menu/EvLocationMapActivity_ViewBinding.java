/*
 * Connects the map screen's views to the fields of an EvLocationMapActivity and sends clicks on
 * seven of them to the activity's handler methods. The constructor looks up every view under
 * source and stores it in the activity. For a clickable view it also keeps the view here, so that
 * unbind can remove the listener later. unbind reverses this: it nulls each activity field,
 * detaches the seven listeners and drops its own references, and it can run only once per binding.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EvLocationMapActivity's views and click handlers.
 */
public class EvLocationMapActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private EvLocationMapActivity target;

    /**
     * Each of these fields keeps one view that was given a click listener, in the order the
     * listeners are attached.
     */
    private View viewEmptyButton;

    private View viewErrorButton;

    private View viewEquip1;

    private View viewEquip2;

    private View viewEquip3;

    private View viewEquip4;

    private View viewEquipPopup;

    public EvLocationMapActivity_ViewBinding(EvLocationMapActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent under source or the view
        // found is not of the named class, so the activity's layout must contain every id used
        // here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        View view;
        // For a clickable view the lookup and the cast are split: findRequiredView returns the
        // plain View, which is kept for the listener, and castView then checks its type before it
        // goes into the typed activity field.
        view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
        viewEmptyButton = view;
        // The handler body lives in doClick of DebouncingOnClickListener and forwards the clicked
        // view to the activity.
        viewEmptyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        // The error button is wired to the same onClickEmptyBtn handler as the empty button, so
        // both lead to one method, each passing itself as the argument.
        view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
        viewErrorButton = view;
        // DebouncingOnClickListener lets one click through and ignores the next until it
        // re-enables itself on the main thread, so a quick double tap calls the handler once.
        viewErrorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        // Views from recyclerview through switchShowTv are bound without listeners, so none of
        // them has a field in this class or an entry in unbind's listener cleanup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
        target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
        target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
        target.mapLocSwitch = Utils.findRequiredViewAsType(source, R.id.map_loc_switch, "field 'mapLocSwitch'", Switch.class);
        target.switchNearTv = Utils.findRequiredViewAsType(source, R.id.switch_near_tv, "field 'switchNearTv'", TextView.class);
        target.switchShowTv = Utils.findRequiredViewAsType(source, R.id.switch_show_tv, "field 'switchShowTv'", TextView.class);
        // view1 is reused for the five clickable equipment views below. Each one is stored in its
        // own view field before the next lookup.
        View view1;
        // tv_equip_1 to tv_equip_4 each go to their own handler, onClickEquip1Btn to
        // onClickEquip4Btn, while iv_equip_popup further down goes to onClickEquipBtn.
        view1 = Utils.findRequiredView(source, R.id.tv_equip_1, "field 'tv_equip_1' and method 'onClickEquip1Btn'");
        target.tv_equip_1 = Utils.castView(view1, R.id.tv_equip_1, "field 'tv_equip_1'", TextView.class);
        viewEquip1 = view1;
        viewEquip1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEquip1Btn(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_equip_2, "field 'tv_equip_2' and method 'onClickEquip2Btn'");
        target.tv_equip_2 = Utils.castView(view1, R.id.tv_equip_2, "field 'tv_equip_2'", TextView.class);
        viewEquip2 = view1;
        viewEquip2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEquip2Btn(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_equip_3, "field 'tv_equip_3' and method 'onClickEquip3Btn'");
        target.tv_equip_3 = Utils.castView(view1, R.id.tv_equip_3, "field 'tv_equip_3'", TextView.class);
        viewEquip3 = view1;
        viewEquip3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEquip3Btn(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_equip_4, "field 'tv_equip_4' and method 'onClickEquip4Btn'");
        target.tv_equip_4 = Utils.castView(view1, R.id.tv_equip_4, "field 'tv_equip_4'", TextView.class);
        viewEquip4 = view1;
        viewEquip4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEquip4Btn(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.iv_equip_popup, "field 'iv_equip_popup' and method 'onClickEquipBtn'");
        target.iv_equip_popup = Utils.castView(view1, R.id.iv_equip_popup, "field 'iv_equip_popup'", ImageView.class);
        viewEquipPopup = view1;
        viewEquipPopup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEquipBtn(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so if a
        // later line throws, a repeated unbind still fails on the null check instead of running
        // the cleanup again.
        EvLocationMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines any handler or other code that reads these activity fields sees null,
        // so nothing should touch them once unbind has run.
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ivBackground = null;
        target.multiStateView = null;
        target.tvEmpty = null;
        target.tvError = null;
        target.btnEmpty = null;
        target.btnError = null;
        target.recyclerView = null;
        target.mapThemeSwitch = null;
        target.switchSatTv = null;
        target.switchRoadTv = null;
        target.mapLocSwitch = null;
        target.switchNearTv = null;
        target.switchShowTv = null;
        target.tv_equip_1 = null;
        target.tv_equip_2 = null;
        target.tv_equip_3 = null;
        target.tv_equip_4 = null;
        target.iv_equip_popup = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners hold
        // target, so a view that outlives the binding would otherwise still call into the
        // activity.
        viewEmptyButton.setOnClickListener(null);
        viewEmptyButton = null;
        viewErrorButton.setOnClickListener(null);
        viewErrorButton = null;
        viewEquip1.setOnClickListener(null);
        viewEquip1 = null;
        viewEquip2.setOnClickListener(null);
        viewEquip2 = null;
        viewEquip3.setOnClickListener(null);
        viewEquip3 = null;
        viewEquip4.setOnClickListener(null);
        viewEquip4 = null;
        viewEquipPopup.setOnClickListener(null);
        viewEquipPopup = null;
    }

}
