/*
 * Connects a DashboardActivity to the views in its layout and later releases them. The constructor
 * looks up each id in source and stores the view in the matching activity field. For ten of those
 * views it also attaches a click listener that calls a handler on the activity, and keeps the view
 * in one of this object's own fields. unbind may run only once after construction: it nulls the
 * activity's view fields, then removes the ten listeners through the kept references and drops
 * them.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private DashboardActivity target;

  /**
   * Each view that gets a listener is kept here. unbind nulls the activity's fields first and
   * still needs these references to remove the listeners.
   */
  private View callIconView;

  private View callTextView;

  private View emailTextView;

  private View callUsTextView;

  private View emptyButtonView;

  private View errorButtonView;

  private View facebookButtonView;

  private View registerButtonView;

  private View register2ButtonView;

  private View menuButtonView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes the lookup throw
   * with the quoted text naming the field and handler. So the layout must contain every one of
   * these ids.
   */
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the activity field, saved
    // here, then given its listener.
    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
    target.ivCall = Utils.castView(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
    callIconView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so a burst of taps runs the handler once. The anonymous class captures
    // target, so it still reaches the activity after this.target is cleared, until the listener is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCallBtn(clickedView);
      }
    });
    // The call text and the call icon both route to onClickCallBtn, so a change to that handler
    // affects both views.
    view = Utils.findRequiredView(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
    target.tvCall = Utils.castView(view, R.id.call_text, "field 'tvCall'", TextView.class);
    callTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCallBtn(clickedView);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.email_text, "field 'emailText' and method 'onClickEmailText'");
    target.emailText = Utils.castView(view, R.id.email_text, "field 'emailText'", TextView.class);
    emailTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEmailText(clickedView);
      }
    });
    // call_us_text has its own handler, separate from the one shared by the call icon and the call
    // text.
    view = Utils.findRequiredView(source, R.id.call_us_text, "field 'callUsText' and method 'onClickCallUsBtn'");
    target.callUsText = Utils.castView(view, R.id.call_us_text, "field 'callUsText'", TextView.class);
    callUsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCallUsBtn(clickedView);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    // The error button reuses onClickEmptyBtn, so the empty state and the error state share one
    // retry action.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    // The pagers, the indicators, the list and the bottom ticker are bound without listeners, so
    // nothing is kept for them and unbind only nulls their fields.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'viewPager2'", ViewPager.class);
    target.circlePageIndicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'circlePageIndicator2'", CirclePageIndicator.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerBottomTicker = Utils.findRequiredViewAsType(source, R.id.bottom_ticker_pager, "field 'viewPagerBottomTicker'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
    target.btn_register = Utils.castView(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRegistActionButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
    target.btn_register_2 = Utils.castView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
    register2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRegistActionButton2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar' and method 'onClickFacebookBtn'");
    target.facebookbtnactionbar = Utils.castView(view, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFacebookBtn(clickedView);
      }
    });
    // The menu button is the last clickable view. A new clickable view needs a field above, a
    // listener here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.menu_btn_action_bar, "field 'menubtnactionbar' and method 'onClickMenuBtn'");
    target.menubtnactionbar = Utils.castView(view, R.id.menu_btn_action_bar, "field 'menubtnactionbar'", Button.class);
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenuBtn(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException when called twice. this.target is cleared before any other step,
   * so a repeated call fails at the check instead of running on half-cleared state.
   */
  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is nulled so the activity drops its view references.
    // A field added to the constructor must be nulled here too.
    target.ivBackground = null;
    target.ivCall = null;
    target.tvCall = null;
    target.ivLogo = null;
    target.emailText = null;
    target.callUsText = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.viewPager = null;
    target.viewPager2 = null;
    target.circlePageIndicator2 = null;
    target.circlePageIndicator = null;
    target.recyclerView = null;
    target.viewPagerBottomTicker = null;
    target.btn_register = null;
    target.btn_register_2 = null;
    target.facebookbtnactionbar = null;
    target.menubtnactionbar = null;

    // Listeners are removed through the saved views, not through the activity fields that were
    // just nulled. Each removal also ends the anonymous listener's hold on the activity.
    callIconView.setOnClickListener(null);
    callIconView = null;
    callTextView.setOnClickListener(null);
    callTextView = null;
    emailTextView.setOnClickListener(null);
    emailTextView = null;
    callUsTextView.setOnClickListener(null);
    callUsTextView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    register2ButtonView.setOnClickListener(null);
    register2ButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
