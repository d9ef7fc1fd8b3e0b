/*
 * Connects MenuActivity's view fields and click handlers to views under a given root. Each field's
 * view is looked up by id and cast to the field's type, and ten clickable views get debouncing
 * listeners that call the matching handler method. The root must contain every id, because the
 * required-view lookups do not allow an absent view. unbind clears all fields and listeners in one
 * pass and may be called only once per instance.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there marks the bindings as cleared.
   */
  private MenuActivity target;

  /**
   * Each view that receives a click listener is also kept here, so unbind can detach its listener
   * after the target's fields are cleared.
   */
  private View emptyButtonView;

  private View errorButtonView;

  private View homeIconView;

  private View contactIconView;

  private View weatherIconView;

  private View proshopIconView;

  private View homeTabView;

  private View myCarsTabView;

  private View locationsTabView;

  private View moreTabView;

  /**
   * Assigns fields directly on the target, so those fields must not be private. The order of
   * lookups does not matter, but every id must resolve or construction fails.
   */
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first, then cast into the field, and the
    // same reference gets the listener and is stored for unbind.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    // The error button uses the same handler as the empty button, so both retry through
    // onClickEmptyBtn.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
    target.homeIconIv = Utils.castView(view, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
    homeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
    target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
    contactIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
    target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
    weatherIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWeatherBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
    target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
    proshopIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProShopBtn(clickedView);
      }
    });
    // The more icon is bound without a listener; MenuActivity only changes its image.
    target.moreIconIv = Utils.findRequiredViewAsType(source, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
    // Bound without a cast because the ivLine field is a plain View.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
    // The four tab-bar containers each get a listener that calls the tab handler with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHomeButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
    target.rlMyCars = Utils.castView(view, R.id.rl_my_cars, "field 'rlMyCars'", RelativeLayout.class);
    myCarsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMyCarButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
    target.rlLocations = Utils.castView(view, R.id.rl_locations, "field 'rlLocations'", RelativeLayout.class);
    locationsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLocationsButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    moreTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMoreButton(clickedView);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivMyCars = Utils.findRequiredViewAsType(source, R.id.iv_my_cars, "field 'ivMyCars'", ImageView.class);
    target.tv_my_cars = Utils.findRequiredViewAsType(source, R.id.tv_my_cars, "field 'tv_my_cars'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null after the first
   * call. The field is cleared before the view fields so that the null check catches repeated
   * calls.
   */
  @Override
  public void unbind() {
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity no longer holds references
    // to these views.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBackground = null;
    target.ivLogo = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
    target.menuLayout = null;
    target.homeIconIv = null;
    target.contactIconIv = null;
    target.weatherIconIv = null;
    target.proshopIconIv = null;
    target.moreIconIv = null;
    target.ivLine = null;
    target.llTabBar = null;
    target.rlHome = null;
    target.rlMyCars = null;
    target.rlLocations = null;
    target.rlMore = null;
    target.ivMore = null;
    target.ivMyCars = null;
    target.tv_my_cars = null;

    // Removes each stored listener; otherwise the view would keep a reference to an anonymous
    // listener that holds the activity.
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    homeIconView.setOnClickListener(null);
    homeIconView = null;
    contactIconView.setOnClickListener(null);
    contactIconView = null;
    weatherIconView.setOnClickListener(null);
    weatherIconView = null;
    proshopIconView.setOnClickListener(null);
    proshopIconView = null;
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    myCarsTabView.setOnClickListener(null);
    myCarsTabView = null;
    locationsTabView.setOnClickListener(null);
    locationsTabView = null;
    moreTabView.setOnClickListener(null);
    moreTabView = null;
  }
}
