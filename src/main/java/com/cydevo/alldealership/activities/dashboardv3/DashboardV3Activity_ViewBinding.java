/*
 * Connects a DashboardV3Activity to its layout. The constructor finds each required view in source
 * by id and assigns it to the matching activity field. For seventeen of those views it also
 * installs a click listener that forwards the tapped view to a handler method on the activity.
 * Each clickable view is also kept in a private field here so unbind can detach its listener
 * afterwards. Unbind nulls every activity field it set and then removes the listeners; it may run
 * only once, because a second call throws.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DashboardV3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also records whether unbind has already run.
   */
  private DashboardV3Activity target;

  /**
   * This field and the sixteen View fields after it each hold one clickable view. They let unbind
   * remove the listeners even after the activity's own fields have been nulled.
   */
  private View callIconView;

  private View callTextView;

  private View emptyButtonView;

  private View errorButtonView;

  private View registerButtonView;

  private View registerButton2View;

  private View notificationView;

  private View carModelView;

  private View addCarView;

  private View homeView;

  private View myCarsView;

  private View locationsView;

  private View moreView;

  private View homeV5View;

  private View historyView;

  private View locationsV5View;

  private View profileView;

  /**
   * target is final because the anonymous listeners below capture the parameter and call its
   * handlers.
   */
  public DashboardV3Activity_ViewBinding(final DashboardV3Activity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches the untyped view,
    // castView checks its type for the activity field, and the untyped reference goes into the
    // matching private field.
    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    // The description names both the field and the handler, and it is used in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
    target.ivCall = Utils.castView(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
    callIconView = view;
    // DebouncingOnClickListener calls doClick only when another debounced click has not just been
    // handled, so quick repeated taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallBtn(p0);
      }
    });
    target.callIconWhite = Utils.findRequiredViewAsType(source, R.id.call_icon_white, "field 'callIconWhite'", AppCompatImageView.class);
    // The call text and the call icon both forward to onClickCallBtn. The handler gets the tapped
    // view as p0, so it can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
    target.tvCall = Utils.castView(view, R.id.call_text, "field 'tvCall'", TextView.class);
    callTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallBtn(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivToolBar = Utils.findRequiredViewAsType(source, R.id.iv_tool_bar, "field 'ivToolBar'", ImageView.class);
    target.ivToolBarBlack = Utils.findRequiredViewAsType(source, R.id.iv_tool_bar_black, "field 'ivToolBarBlack'", ImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    // tvEmpty and tvError are only looked up; their matching buttons get listeners below.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // The empty button and the error button (below) both route to onClickEmptyBtn, so both states
    // share one retry handler.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // Two ViewPagers, a top image and a page indicator are bound here without listeners; any
    // paging logic sits in the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.viewTopPager = Utils.findRequiredViewAsType(source, R.id.toppager, "field 'viewTopPager'", ViewPager.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topimage, "field 'topImage'", AppCompatImageView.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The two register buttons are separate views with separate handlers,
    // onClickRegistActionButton and onClickRegistActionButton2.
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
    target.btn_register = Utils.castView(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistActionButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
    target.btn_register_2 = Utils.castView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
    registerButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistActionButton2(p0);
      }
    });
    // Only the notification icon inside this container is clickable; the container itself gets no
    // listener.
    target.rl_notification_layout = Utils.findRequiredViewAsType(source, R.id.rl_notification_layout, "field 'rl_notification_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'iv_notification' and method 'onClickNotificationButton'");
    target.iv_notification = Utils.castView(view, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotificationButton(p0);
      }
    });
    // tv_car_model and tv_add_car are TextViews that act as buttons, each with its own handler.
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tv_car_model' and method 'onClickMyCarModelButton'");
    target.tv_car_model = Utils.castView(view, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCarModelButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onClickAddCarButton'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCarButton(p0);
      }
    });
    // ivLine is fetched with findRequiredView and no type cast, so no type check is made for it.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
    // Each tab container is clickable, while the icons and labels inside it (ivHome, iv_my_cars,
    // tv_my_cars) are bound with no listener.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeButton(p0);
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
    target.rlMyCars = Utils.castView(view, R.id.rl_my_cars, "field 'rlMyCars'", RelativeLayout.class);
    myCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCarButton(p0);
      }
    });
    target.iv_my_cars = Utils.findRequiredViewAsType(source, R.id.iv_my_cars, "field 'iv_my_cars'", ImageView.class);
    target.tv_my_cars = Utils.findRequiredViewAsType(source, R.id.tv_my_cars, "field 'tv_my_cars'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
    target.rlLocations = Utils.castView(view, R.id.rl_locations, "field 'rlLocations'", RelativeLayout.class);
    locationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationsButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButton(p0);
      }
    });
    // A second set of tab views (rl_home_v5, rl_history, rl_locations_v5, rl_profile) is bound as
    // well, each with its own handler. Every lookup is required, so the layout must contain both
    // sets.
    target.ll_tab_bar_v5 = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar_v5, "field 'll_tab_bar_v5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home_v5, "field 'rl_home_v5' and method 'onClickHomeV5Button'");
    target.rl_home_v5 = Utils.castView(view, R.id.rl_home_v5, "field 'rl_home_v5'", RelativeLayout.class);
    homeV5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeV5Button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rl_history' and method 'onClickHistoryButton'");
    target.rl_history = Utils.castView(view, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistoryButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locations_v5, "field 'rl_locations_v5' and method 'onClickLocationsV5Button'");
    target.rl_locations_v5 = Utils.castView(view, R.id.rl_locations_v5, "field 'rl_locations_v5'", RelativeLayout.class);
    locationsV5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationsV5Button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'onClickProfileButton'");
    target.rl_profile = Utils.castView(view, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileButton(p0);
      }
    });
  }

  /**
   * Unbind must run no more than once, and only after the constructor has stored every view field.
   */
  @Override
  public void unbind() {
    DashboardV3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call stops at the null check above.
    this.target = null;

    // Every field set in the constructor is nulled here, including those with no listener, so the
    // activity keeps no view references after unbind.
    target.ivBackground = null;
    target.ivCall = null;
    target.callIconWhite = null;
    target.tvCall = null;
    target.toolbar = null;
    target.ivToolBar = null;
    target.ivToolBarBlack = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.viewPager = null;
    target.viewTopPager = null;
    target.topImage = null;
    target.circlePageIndicator = null;
    target.recyclerView = null;
    target.mDrawerLayout = null;
    target.btn_register = null;
    target.btn_register_2 = null;
    target.rl_notification_layout = null;
    target.iv_notification = null;
    target.tv_car_model = null;
    target.tv_add_car = null;
    target.ivLine = null;
    target.llTabBar = null;
    target.rlHome = null;
    target.ivHome = null;
    target.rlMyCars = null;
    target.iv_my_cars = null;
    target.tv_my_cars = null;
    target.rlLocations = null;
    target.rlMore = null;
    target.ll_tab_bar_v5 = null;
    target.rl_home_v5 = null;
    target.rl_history = null;
    target.rl_locations_v5 = null;
    target.rl_profile = null;

    // Listeners are removed through the views saved in this class, because the activity fields
    // that point at the same views were just nulled.
    callIconView.setOnClickListener(null);
    callIconView = null;
    callTextView.setOnClickListener(null);
    callTextView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    registerButton2View.setOnClickListener(null);
    registerButton2View = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    myCarsView.setOnClickListener(null);
    myCarsView = null;
    locationsView.setOnClickListener(null);
    locationsView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    homeV5View.setOnClickListener(null);
    homeV5View = null;
    historyView.setOnClickListener(null);
    historyView = null;
    locationsV5View.setOnClickListener(null);
    locationsV5View = null;
    // After this call every listener set in the constructor has been removed and every saved view
    // released.
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
