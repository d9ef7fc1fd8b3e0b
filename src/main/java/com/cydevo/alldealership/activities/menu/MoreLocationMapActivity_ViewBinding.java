/*
 * Connects MoreLocationMapActivity to its layout in the same way. The constructor resolves each id
 * under the given root into an activity field. It hooks eight clickable views, including a list
 * button and a fab view, to handler methods through debouncing listeners. unbind is the one-time
 * reverse step: it nulls all thirty view fields and detaches the eight listeners through
 * references this class holds for that purpose. The constructor must complete before unbind, and
 * unbind throws if called a second time.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MoreLocationMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is the only guard against unbinding twice.
   */
  private MoreLocationMapActivity target;

  /**
   * Together with the seven View fields that follow, keeps each view that was given a listener, so
   * unbind can still reach those views once the activity fields are null.
   */
  private View emptyButtonView;

  private View errorButtonView;

  private View listButtonView;

  private View homeButtonView;

  private View myCarsButtonView;

  private View locationsButtonView;

  private View moreButtonView;

  private View fabView;

  /**
   * Binds in a fixed sequence. If any id is missing under source or has an unexpected class,
   * ButterKnife's Utils throws IllegalStateException citing the quoted field text, and the fields
   * assigned before it stay in place.
   */
  public MoreLocationMapActivity_ViewBinding(final MoreLocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    target.tvMessageDark = Utils.findRequiredViewAsType(source, R.id.message_dark, "field 'tvMessageDark'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // For clickable views the lookup is split into three steps: an untyped findRequiredView, a
    // typed castView for the activity field, and storing the untyped view for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    // Clicks reach the activity through doClick on DebouncingOnClickListener, not through onClick
    // directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEmptyBtn(clicked);
      }
    });
    // Both the empty and the error button invoke onClickEmptyBtn; the clicked view is passed
    // through, so the handler receives the actual source.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEmptyBtn(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.list_btn, "field 'listBtn' and method 'onClickListBtn'");
    target.listBtn = Utils.castView(view, R.id.list_btn, "field 'listBtn'", TextView.class);
    listButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListBtn(clicked);
      }
    });
    target.locationDetailsTv = Utils.findRequiredViewAsType(source, R.id.location_details_tv, "field 'locationDetailsTv'", TextView.class);
    // The two Switch widgets and their four label TextViews are bound without any listener here;
    // nothing in this class reacts to their state.
    target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
    target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
    target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
    target.mapLocSwitch = Utils.findRequiredViewAsType(source, R.id.map_loc_switch, "field 'mapLocSwitch'", Switch.class);
    target.switchNearTv = Utils.findRequiredViewAsType(source, R.id.switch_near_tv, "field 'switchNearTv'", TextView.class);
    target.switchShowTv = Utils.findRequiredViewAsType(source, R.id.switch_show_tv, "field 'switchShowTv'", TextView.class);
    // Stored as a plain View, so no type cast is applied for ivLine.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHomeButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
    target.rlMyCars = Utils.castView(view, R.id.rl_my_cars, "field 'rlMyCars'", RelativeLayout.class);
    myCarsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMyCarButton(clicked);
      }
    });
    target.iv_my_cars = Utils.findRequiredViewAsType(source, R.id.iv_my_cars, "field 'iv_my_cars'", ImageView.class);
    target.tv_my_cars = Utils.findRequiredViewAsType(source, R.id.tv_my_cars, "field 'tv_my_cars'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
    target.rlLocations = Utils.castView(view, R.id.rl_locations, "field 'rlLocations'", RelativeLayout.class);
    locationsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLocationsButton(clicked);
      }
    });
    target.ivLocations = Utils.findRequiredViewAsType(source, R.id.iv_locations, "field 'ivLocations'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMoreButton(clicked);
      }
    });
    // fab is cast to AppCompatImageView, so the view with the fab id must be that class or a
    // subclass, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", AppCompatImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFab(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy before nulling this.target lets the method mark itself cleared first; a
    // second call then throws IllegalStateException.
    MoreLocationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty view fields on the activity are released here; any activity code running later
    // sees null for each of them.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBackground = null;
    target.ivLogo = null;
    target.tvMessage = null;
    target.tvMessageDark = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
    target.listBtn = null;
    target.locationDetailsTv = null;
    target.mapThemeSwitch = null;
    target.switchSatTv = null;
    target.switchRoadTv = null;
    target.mapLocSwitch = null;
    target.switchNearTv = null;
    target.switchShowTv = null;
    target.ivLine = null;
    target.llTabBar = null;
    target.rlHome = null;
    target.rlMyCars = null;
    target.iv_my_cars = null;
    target.tv_my_cars = null;
    target.rlLocations = null;
    target.ivLocations = null;
    target.rlMore = null;
    target.fab = null;

    // Listeners are removed through the retained views because the activity fields were nulled
    // just above; afterwards, no click on these views reaches the activity's handlers.
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    listButtonView.setOnClickListener(null);
    listButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    myCarsButtonView.setOnClickListener(null);
    myCarsButtonView = null;
    locationsButtonView.setOnClickListener(null);
    locationsButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
