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

import d1.b_2;
import d1.c_2;

/**
 * Binds DashboardActivity's views and click handlers from the given source view. unbind() reverses
 * every assignment made here.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Each view that receives a click listener is kept here so unbind() can detach that listener
   * after the target's fields are nulled.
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

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = c_2.c(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    // The call icon and the call text (below) both call onClickCallBtn, so either view starts the
    // same action.
    view = c_2.b(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
    target.ivCall = c_2.a(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
    callIconView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickCallBtn(clickedView);
      }
    });
    view = c_2.b(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
    target.tvCall = c_2.a(view, R.id.call_text, "field 'tvCall'", TextView.class);
    callTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickCallBtn(clickedView);
      }
    });
    target.ivLogo = c_2.c(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    view = c_2.b(source, R.id.email_text, "field 'emailText' and method 'onClickEmailText'");
    target.emailText = c_2.a(view, R.id.email_text, "field 'emailText'", TextView.class);
    emailTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickEmailText(clickedView);
      }
    });
    view = c_2.b(source, R.id.call_us_text, "field 'callUsText' and method 'onClickCallUsBtn'");
    target.callUsText = c_2.a(view, R.id.call_us_text, "field 'callUsText'", TextView.class);
    callUsTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickCallUsBtn(clickedView);
      }
    });
    target.multiStateView = c_2.c(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = c_2.c(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = c_2.c(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = c_2.b(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = c_2.a(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    // The error button is wired to onClickEmptyBtn as well, so retrying from the error state and
    // from the empty state runs one handler.
    view = c_2.b(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = c_2.a(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickEmptyBtn(clickedView);
      }
    });
    target.viewPager = c_2.c(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = c_2.c(source, R.id.pager2, "field 'viewPager2'", ViewPager.class);
    target.circlePageIndicator2 = c_2.c(source, R.id.indicator2, "field 'circlePageIndicator2'", CirclePageIndicator.class);
    target.circlePageIndicator = c_2.c(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.recyclerView = c_2.c(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerBottomTicker = c_2.c(source, R.id.bottom_ticker_pager, "field 'viewPagerBottomTicker'", ViewPager.class);
    // The two register buttons have separate handlers: onClickRegistActionButton and
    // onClickRegistActionButton2.
    view = c_2.b(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
    target.btn_register = c_2.a(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickRegistActionButton(clickedView);
      }
    });
    view = c_2.b(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
    target.btn_register_2 = c_2.a(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
    register2ButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickRegistActionButton2(clickedView);
      }
    });
    view = c_2.b(source, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar' and method 'onClickFacebookBtn'");
    target.facebookbtnactionbar = c_2.a(view, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickFacebookBtn(clickedView);
      }
    });
    view = c_2.b(source, R.id.menu_btn_action_bar, "field 'menubtnactionbar' and method 'onClickMenuBtn'");
    target.menubtnactionbar = c_2.a(view, R.id.menu_btn_action_bar, "field 'menubtnactionbar'", Button.class);
    menuButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClickMenuBtn(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the lines below still reach the
    // activity.
    DashboardActivity target = this.target;
    // A second unbind() throws here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that capture target. These calls need
    // every stored view to be non-null, which holds once the constructor has finished.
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
