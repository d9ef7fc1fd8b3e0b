/*
 * Connects GasStationMapActivity's view fields to widgets found by id in a source view, and sends
 * clicks on seven of those widgets to the activity's handler methods. The constructor looks up
 * each required view, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses this by nulling every activity field, detaching each
 * kept view's listener and dropping it. The constructor has to run first, and unbind can succeed
 * only once.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class GasStationMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GasStationMapActivity target;

  /**
   * This and the following View fields keep the clickable widgets so that unbind can still reach
   * them to remove their listeners after the activity's own fields are cleared.
   */
  private View viewEmptyButton;

  private View viewErrorButton;

  private View viewEquip1;

  private View viewEquip2;

  private View viewEquip3;

  private View viewEquip4;

  private View viewEquipPopup;

  public GasStationMapActivity_ViewBinding(final GasStationMapActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity's field,
    // kept in a private field, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error, so a layout change that
    // drops an id fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    viewEmptyButton = view;
    // The anonymous listener captures the final target parameter and forwards the clicked view to
    // the activity's handler after ButterKnife's debounce filtering.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    // The error button is bound to its own field but calls the same handler as the empty button,
    // onClickEmptyBtn.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    viewErrorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    // These switches and labels are only assigned, not given listeners, so no private View field
    // is kept for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
    target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
    target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
    target.mapLocSwitch = Utils.findRequiredViewAsType(source, R.id.map_loc_switch, "field 'mapLocSwitch'", Switch.class);
    target.switchNearTv = Utils.findRequiredViewAsType(source, R.id.switch_near_tv, "field 'switchNearTv'", TextView.class);
    target.switchShowTv = Utils.findRequiredViewAsType(source, R.id.switch_show_tv, "field 'switchShowTv'", TextView.class);
    // Each of the four equip labels gets its own handler, from onClickEquip1Btn to
    // onClickEquip4Btn, following the same find, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_equip_1, "field 'tv_equip_1' and method 'onClickEquip1Btn'");
    target.tv_equip_1 = Utils.castView(view, R.id.tv_equip_1, "field 'tv_equip_1'", TextView.class);
    viewEquip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEquip1Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_2, "field 'tv_equip_2' and method 'onClickEquip2Btn'");
    target.tv_equip_2 = Utils.castView(view, R.id.tv_equip_2, "field 'tv_equip_2'", TextView.class);
    viewEquip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEquip2Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_3, "field 'tv_equip_3' and method 'onClickEquip3Btn'");
    target.tv_equip_3 = Utils.castView(view, R.id.tv_equip_3, "field 'tv_equip_3'", TextView.class);
    viewEquip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEquip3Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_4, "field 'tv_equip_4' and method 'onClickEquip4Btn'");
    target.tv_equip_4 = Utils.castView(view, R.id.tv_equip_4, "field 'tv_equip_4'", TextView.class);
    viewEquip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEquip4Btn(v);
      }
    });
    // The popup image calls onClickEquipBtn, which is separate from the four numbered equip
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_equip_popup, "field 'iv_equip_popup' and method 'onClickEquipBtn'");
    target.iv_equip_popup = Utils.castView(view, R.id.iv_equip_popup, "field 'iv_equip_popup'", ImageView.class);
    viewEquipPopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEquipBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    GasStationMapActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every widget field this binding set on the activity, so the activity no longer holds
    // these views.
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

    // Each listener is removed because the anonymous listeners hold a reference to the activity;
    // the kept views are then dropped as well.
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
