/*
 * Connects DashboardV4Activity's bound fields and click handlers to the views inside a source
 * view, and removes them again on unbind. The constructor looks up each view by id. It fails with
 * an exception naming the field if a view is missing or has the wrong type. For the six clickable
 * views it keeps the view in a field of its own and attaches a listener that forwards to the
 * matching activity method. unbind may run only once; it clears the activity's fields and detaches
 * those listeners.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class DashboardV4Activity_ViewBinding implements Unbinder {
  private DashboardV4Activity target;

  private View locationView;

  private View hamMenuView;

  private View loginView;

  private View garageView;

  private View browseView;

  private View sheduleView;

  public DashboardV4Activity_ViewBinding(final DashboardV4Activity target, View source) {
    this.target = target;

    View view;
    target.videoBackground = Utils.findRequiredViewAsType(source,R.id.vv_background, "field 'videoBackground'"
        , VideoView.class);
    target.ivToolbar = Utils.findRequiredViewAsType(source,R.id.iv_toolbar, "field 'ivToolbar'"
        , ImageView.class);
    // Clickable views are found once and then cast, so the same View object is both stored into
    // the activity field and kept in locationView for unbind.
    view = Utils.findRequiredView(source,R.id.tv_location, "field 'tvLocation' and method 'onClickLocationButton'");
    target.tvLocation =Utils.castView(view, R.id.tv_location, "field 'tvLocation'"
        , TextView.class);
    locationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap runs onClickLocationButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocationButton(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_ham_menu, "field 'ivHamMenu' and method 'onClickSideMenuButton'");
    target.ivHamMenu =Utils.castView(view, R.id.iv_ham_menu, "field 'ivHamMenu'"
        , ImageView.class);
    hamMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSideMenuButton(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.bt_login, "field 'btLogin' and method 'onClickLoginButton'");
    target.btLogin =Utils.castView(view, R.id.bt_login, "field 'btLogin'"
        , Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginButton(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.bt_garage, "field 'btGarage' and method 'onClickGarageButton'");
    target.btGarage =Utils.castView(view, R.id.bt_garage, "field 'btGarage'"
        , Button.class);
    garageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGarageButton(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.bt_browse, "field 'btBrowse' and method 'onClickBrowsButton'");
    target.btBrowse =Utils.castView(view, R.id.bt_browse, "field 'btBrowse'"
        , Button.class);
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrowsButton(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.bt_shedule, "field 'btShedule' and method 'onClickSheduleButton'");
    target.btShedule = Utils.castView(view, R.id.bt_shedule, "field 'btShedule'"
        , Button.class);
    sheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSheduleButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardV4Activity target = this.target;
    // target is cleared before anything else, so a second call hits this exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBackground = null;
    target.ivToolbar = null;
    target.tvLocation = null;
    target.ivHamMenu = null;
    target.btLogin = null;
    target.btGarage = null;
    target.btBrowse = null;
    target.btShedule = null;

    // Listeners are removed from the kept views because each one reaches the activity through
    // target.
    locationView.setOnClickListener(null);
    locationView = null;
    hamMenuView.setOnClickListener(null);
    hamMenuView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    garageView.setOnClickListener(null);
    garageView = null;
    browseView.setOnClickListener(null);
    browseView = null;
    sheduleView.setOnClickListener(null);
    sheduleView = null;
  }
}
