/*
 * Connects GolfDashboardActivity's view fields and click handlers to the inflated layout, and
 * undoes that link in unbind. The constructor looks up each view by id in source and assigns it to
 * the target's package-visible field. For each clickable view it also keeps the view in a private
 * field and installs a listener that forwards to the matching target method. unbind clears the
 * target's fields, removes each stored listener, drops the references, and may run only once.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GolfDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private GolfDashboardActivity target;

  /**
   * The thirteen view fields below keep each clickable view so unbind can detach its listener
   * after the target's fields are nulled.
   */
  private View viewPostScore;

  private View viewDinning;

  private View viewTeeTime;

  private View viewRewards;

  private View viewGpsCaddie;

  private View viewEvents;

  private View viewFb;

  private View viewTwit;

  private View viewInsta;

  private View viewContact;

  private View viewWeather;

  private View viewProshop;

  private View viewMore;

  public GolfDashboardActivity_ViewBinding(final GolfDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout change fails at bind time rather than later.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // Clickable views are found first and cast separately, so a failure message can name both the
    // field and the handler method.
    view = Utils.findRequiredView(source, R.id.post_score_iv, "field 'posScoreIv' and method 'onPostBtn'");
    target.posScoreIv = Utils.castView(view, R.id.post_score_iv, "field 'posScoreIv'", AppCompatImageView.class);
    viewPostScore = view;
    // Clicks arrive through doClick, which forwards the clicked view to the matching target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dinning_iv, "field 'dinningIv' and method 'onDinBtn'");
    target.dinningIv = Utils.castView(view, R.id.dinning_iv, "field 'dinningIv'", AppCompatImageView.class);
    viewDinning = view;
    // Every listener here is a DebouncingOnClickListener, which filters clicks repeated in quick
    // succession. Each forwards the view to exactly one target method, so a new handler needs its
    // own block of this form plus a stored view field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDinBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tee_time_iv, "field 'teeTimeIv' and method 'onTeeBtn'");
    target.teeTimeIv = Utils.castView(view, R.id.tee_time_iv, "field 'teeTimeIv'", AppCompatImageView.class);
    viewTeeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeeBtn(p0);
      }
    });
    // Bound as a field only, with no click handler, so there is no listener to store or detach for
    // it.
    target.mizunoIv = Utils.findRequiredViewAsType(source, R.id.mizuno_iv, "field 'mizunoIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rewards_iv, "field 'rewardsIv' and method 'onRewardsBtn'");
    target.rewardsIv = Utils.castView(view, R.id.rewards_iv, "field 'rewardsIv'", AppCompatImageView.class);
    viewRewards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardsBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_caddie_iv, "field 'gpsCaddieIv' and method 'onGpsBtn'");
    target.gpsCaddieIv = Utils.castView(view, R.id.gps_caddie_iv, "field 'gpsCaddieIv'", AppCompatImageView.class);
    viewGpsCaddie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGpsBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.events_iv, "field 'eventsIv' and method 'onEventsBtn'");
    target.eventsIv = Utils.castView(view, R.id.events_iv, "field 'eventsIv'", AppCompatImageView.class);
    viewEvents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventsBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_iv, "field 'fbIv' and method 'onFbBtn'");
    target.fbIv = Utils.castView(view, R.id.fb_iv, "field 'fbIv'", ImageView.class);
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twit_iv, "field 'twitIv' and method 'onTwitBtn'");
    target.twitIv = Utils.castView(view, R.id.twit_iv, "field 'twitIv'", ImageView.class);
    viewTwit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_iv, "field 'instaIv' and method 'onInstaBtn'");
    target.instaIv = Utils.castView(view, R.id.insta_iv, "field 'instaIv'", ImageView.class);
    viewInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstaBtn(p0);
      }
    });
    // homeIconIv likewise gets no listener; the activity only sets its image.
    target.homeIconIv = Utils.findRequiredViewAsType(source, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
    target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
    target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
    viewWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
    target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
    viewProshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProShopBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
    target.moreIconIv = Utils.castView(view, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GolfDashboardActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below makes any later call fail the check above, even if
    // this call stops part-way.
    this.target = null;

    // Nulling the target's fields lets the activity drop its view references, including those for
    // views without listeners.
    target.ivBackground = null;
    target.ivLogo = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.viewPager = null;
    target.circlePageIndicator = null;
    target.posScoreIv = null;
    target.dinningIv = null;
    target.teeTimeIv = null;
    target.mizunoIv = null;
    target.rewardsIv = null;
    target.gpsCaddieIv = null;
    target.eventsIv = null;
    target.fbIv = null;
    target.twitIv = null;
    target.instaIv = null;
    target.homeIconIv = null;
    target.contactIconIv = null;
    target.weatherIconIv = null;
    target.proshopIconIv = null;
    target.moreIconIv = null;

    // Each listener captures target, so removing it keeps a view that outlives the binding from
    // holding the activity reachable; the order of the thirteen pairs does not matter.
    viewPostScore.setOnClickListener(null);
    viewPostScore = null;
    viewDinning.setOnClickListener(null);
    viewDinning = null;
    viewTeeTime.setOnClickListener(null);
    viewTeeTime = null;
    viewRewards.setOnClickListener(null);
    viewRewards = null;
    viewGpsCaddie.setOnClickListener(null);
    viewGpsCaddie = null;
    viewEvents.setOnClickListener(null);
    viewEvents = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewTwit.setOnClickListener(null);
    viewTwit = null;
    viewInsta.setOnClickListener(null);
    viewInsta = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewWeather.setOnClickListener(null);
    viewWeather = null;
    viewProshop.setOnClickListener(null);
    viewProshop = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
