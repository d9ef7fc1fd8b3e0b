/*
 * Assigns every view field of CCVehicleStatusActivity, from the state views to the status icons
 * and labels, by looking each id up under the root view with a type check. unbind sets them all
 * back to null. No click listeners are attached, so unbind only clears fields. The constructor
 * must run after the layout holds every id, and unbind may run only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class CCVehicleStatusActivity_ViewBinding implements Unbinder {
  private CCVehicleStatusActivity target;

  /**
   * A missing id, or a view of another type, throws at once with a message naming the field, so
   * the activity never runs with a partly bound screen.
   */
  public CCVehicleStatusActivity_ViewBinding(CCVehicleStatusActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    // The map, the four status icons and their labels are all required here. Removing any of them
    // from the layout fails this constructor, even though showStatus can skip an empty image URL.
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivMap'", AppCompatImageView.class);
    target.ivRunning = Utils.findRequiredViewAsType(source, R.id.running_icon, "field 'ivRunning'", AppCompatImageView.class);
    target.tvRunning = Utils.findRequiredViewAsType(source, R.id.running_tv, "field 'tvRunning'", TextView.class);
    target.ivFuel = Utils.findRequiredViewAsType(source, R.id.fuel_icon, "field 'ivFuel'", AppCompatImageView.class);
    target.tvFuel = Utils.findRequiredViewAsType(source, R.id.fuel_tv, "field 'tvFuel'", TextView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.battery_icon, "field 'ivBattery'", AppCompatImageView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'tvBattery'", TextView.class);
    target.ivCodes = Utils.findRequiredViewAsType(source, R.id.codes_icon, "field 'ivCodes'", AppCompatImageView.class);
    target.tvCodes = Utils.findRequiredViewAsType(source, R.id.codes_tv, "field 'tvCodes'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    CCVehicleStatusActivity target = this.target;
    // Setting target to null before clearing the fields makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, any later callback that reads them, onApiResponse included,
    // would find them null.
    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.ivMap = null;
    target.ivRunning = null;
    target.tvRunning = null;
    target.ivFuel = null;
    target.tvFuel = null;
    target.ivBattery = null;
    target.tvBattery = null;
    target.ivCodes = null;
    target.tvCodes = null;
    target.tvLocation = null;
  }
}
