/*
 * Connects WebViewActivity's view fields and click handlers to a view hierarchy using
 * ButterKnife's helpers, and undoes that in unbind. The constructor looks up each view by resource
 * id in source, casts it to the field's type and stores it on target. Views with a click handler
 * are also kept in this class's own fields, so unbind can detach their listeners later. Each
 * listener is a DebouncingOnClickListener that forwards to one method of target. unbind may run
 * only once, after construction, since a second call throws.
 */
package com.cydevo.alldealership.activities.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private WebViewActivity target;

  /**
   * Each View field below holds a clickable view found in the constructor, kept so unbind can
   * remove its listener.
   */
  private View viewEmptyButton;

  private View viewErrorButton;

  private View viewHomeIcon;

  private View viewContactIcon;

  private View viewWeatherIcon;

  private View viewProshopIcon;

  private View viewMoreIcon;

  private View viewCashkeyHomeIcon;

  private View viewWalletIcon;

  private View viewProfile;

  private View viewQuestion;

  /**
   * The four tab fields from here have no counterpart on target, so these are the only references
   * this binding keeps to those views.
   */
  private View viewHomeTab;

  private View viewMyCarsTab;

  private View viewLocationsTab;

  private View viewMoreTab;

  /**
   * Any required id missing from source makes the Utils lookups throw IllegalStateException, and
   * the quoted description string names the field or method in that message. Binding then stops
   * partway through.
   */
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for fields that
    // need no click handler.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // For views with a handler, lookup and cast are split so the untyped View can also receive the
    // listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    viewEmptyButton = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread runs the
    // re-enable step it posts after a handled click. The flag is shared across all such listeners,
    // not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The error button reuses onClickEmptyBtn, so the empty and error states share one retry
    // handler on the activity.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    viewErrorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    // The five icons from here follow the same pattern, each forwarding to its own handler on
    // target.
    view = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
    target.homeIconIv = Utils.castView(view, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
    viewHomeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
    target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
    viewContactIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
    target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
    viewWeatherIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
    target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
    viewProshopIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProShopBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
    target.moreIconIv = Utils.castView(view, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
    viewMoreIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreBtn(p0);
      }
    });
    // Underscore field names match the activity's fields as they stand; a mismatch would only
    // surface when the activity's own code fails to compile against them.
    target.menu_layout_cashkey = Utils.findRequiredViewAsType(source, R.id.menu_layout_cashkey, "field 'menu_layout_cashkey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_icon, "field 'iv_home_icon' and method 'onClickCashkeyHomeButton'");
    target.iv_home_icon = Utils.castView(view, R.id.iv_home_icon, "field 'iv_home_icon'", AppCompatImageView.class);
    viewCashkeyHomeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCashkeyHomeButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_icon, "field 'iv_wallet_icon' and method 'onClickWalletButton'");
    target.iv_wallet_icon = Utils.castView(view, R.id.iv_wallet_icon, "field 'iv_wallet_icon'", AppCompatImageView.class);
    viewWalletIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWalletButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onClickProfileButton'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", AppCompatImageView.class);
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClickQuestionButton'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", AppCompatImageView.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestionButton(p0);
      }
    });
    target.ll_tab_bar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'll_tab_bar'", LinearLayout.class);
    // The four tab views are bound for clicks only. The description names a method and no field,
    // and nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClickHomeButton'");
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "method 'onClickMyCarButton'");
    viewMyCarsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCarButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locations, "method 'onClickLocationsButton'");
    viewLocationsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationsButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onClickMoreButton'");
    viewMoreTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButton(p0);
      }
    });
  }

  /**
   * Clears target's view fields, then detaches every listener and drops the saved views. The
   * anonymous listeners capture target, so removing them cuts the path from the views back to the
   * activity.
   */
  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.webView = null;
    target.progressBar = null;
    target.tv_menu = null;
    target.menuLayout = null;
    target.homeIconIv = null;
    target.contactIconIv = null;
    target.weatherIconIv = null;
    target.proshopIconIv = null;
    target.moreIconIv = null;
    target.menu_layout_cashkey = null;
    target.iv_home_icon = null;
    target.iv_wallet_icon = null;
    target.iv_profile = null;
    target.iv_question = null;
    target.ll_tab_bar = null;

    // The listener references captured by the constructor are released here in the same order they
    // were created.
    viewEmptyButton.setOnClickListener(null);
    viewEmptyButton = null;
    viewErrorButton.setOnClickListener(null);
    viewErrorButton = null;
    viewHomeIcon.setOnClickListener(null);
    viewHomeIcon = null;
    viewContactIcon.setOnClickListener(null);
    viewContactIcon = null;
    viewWeatherIcon.setOnClickListener(null);
    viewWeatherIcon = null;
    viewProshopIcon.setOnClickListener(null);
    viewProshopIcon = null;
    viewMoreIcon.setOnClickListener(null);
    viewMoreIcon = null;
    viewCashkeyHomeIcon.setOnClickListener(null);
    viewCashkeyHomeIcon = null;
    viewWalletIcon.setOnClickListener(null);
    viewWalletIcon = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewMyCarsTab.setOnClickListener(null);
    viewMyCarsTab = null;
    viewLocationsTab.setOnClickListener(null);
    viewLocationsTab = null;
    viewMoreTab.setOnClickListener(null);
    viewMoreTab = null;
  }
}
