/*
 * Connects CCHomeActivity's annotated fields and click handlers to the views of its inflated
 * layout, and later detaches them. ButterKnife.bind in CCHomeActivity.onCreate creates it with the
 * activity and its view tree. The constructor looks up and casts each view, and for the four
 * clickable views it also keeps the view so unbind can clear its listener. unbind may be called
 * once; it clears the activity's fields first and then the listeners.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class CCHomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as cleared.
   */
  private CCHomeActivity target;

  private View submitBtnView;
  private View alertIconView;
  private View tripHistoryIconView;
  private View vehicleStatusIconView;

  public CCHomeActivity_ViewBinding(final CCHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so layout mismatches surface at bind time.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'",  AppCompatImageView.class);
    // Clickable views are looked up once and then cast, because the same view both fills the field
    // and receives the listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    // Kept so unbind can remove the listener after the activity's field has been nulled.
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // doClick only forwards to the activity's handler; the debouncing happens in
        // DebouncingOnClickListener before doClick is reached.
        target.onClickSubmitBtn(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.alert_icon, "field 'alertIcon' and method 'onClickAlertBtn'");
    target.alertIcon = Utils.castView(view, R.id.alert_icon, "field 'alertIcon'", ImageView.class);
    alertIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAlertBtn(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.trip_history_icon, "field 'tripHistoryIcon' and method 'onClickTripBtn'");
    target.tripHistoryIcon = Utils.castView(view, R.id.trip_history_icon, "field 'tripHistoryIcon'", ImageView.class);
    tripHistoryIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTripBtn(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.vehicle_status_icon, "field 'vehicleStatusIcon' and method 'onClickStatusBtn'");
    target.vehicleStatusIcon = Utils.castView(view, R.id.vehicle_status_icon, "field 'vehicleStatusIcon'", ImageView.class);
    vehicleStatusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStatusBtn(clickedView);
      }
    });


    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicle_id, "field 'vehicleId'", TextView.class);
    target.vehicleVin = Utils.findRequiredViewAsType(source, R.id.vehicle_vin, "field 'vehicleVin'", TextView.class);
  }

  @Override
  public void unbind() {
    CCHomeActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.btnSubmit = null;
    target.alertIcon = null;
    target.tripHistoryIcon = null;
    target.vehicleStatusIcon = null;
    target.vehicleId = null;
    target.vehicleVin = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    alertIconView.setOnClickListener(null);
    alertIconView = null;
    tripHistoryIconView.setOnClickListener(null);
    tripHistoryIconView = null;
    vehicleStatusIconView.setOnClickListener(null);
    vehicleStatusIconView = null;
  }
}
