/*
 * Every view is looked up in the constructor, which fails on the first missing or wrongly typed
 * id, and is stored in a field of the target activity. The three views that carry listeners are
 * also kept here, so unbind can remove exactly those listeners after nulling every field. unbind
 * may run once: the target is cleared first, so a second call throws.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

/**
 * Binds the alert screen's views, wires the home-fence row to onClickHomeFence and the editor
 * actions of the speed and fuel fields to onSpeedEditorAction and onFuelEditorAction.
 */
public class CCManageAlertsActivity_ViewBinding implements Unbinder {
  private CCManageAlertsActivity target;

  /**
   * Held only for unbind, which needs the view the click listener was set on.
   */
  private View homeFenceView;

  /**
   * Kept as a plain View and cast to TextView whenever the editor listener is set or removed.
   */
  private View speedEtView;

  private View fuelEtView;

  public CCManageAlertsActivity_ViewBinding(final CCManageAlertsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The row is a RelativeLayout, so a tap anywhere on the whole row reaches onClickHomeFence.
    view = Utils.findRequiredView(source, R.id.home_fence, "field 'homeFence' and method 'onClickHomeFence'");
    target.homeFence = Utils.castView(view, R.id.home_fence, "field 'homeFence'", RelativeLayout.class);
    homeFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeFence(p0);
      }
    });
    // The six switches get no listener here, only their fields.
    target.maxSpeed = Utils.findRequiredViewAsType(source, R.id.max_speed, "field 'maxSpeed'", SwitchCompat.class);
    target.hardBrake = Utils.findRequiredViewAsType(source, R.id.hard_brake, "field 'hardBrake'", SwitchCompat.class);
    target.hardAccel = Utils.findRequiredViewAsType(source, R.id.hard_accel, "field 'hardAccel'", SwitchCompat.class);
    target.lowFuel = Utils.findRequiredViewAsType(source, R.id.low_fuel, "field 'lowFuel'", SwitchCompat.class);
    target.lowBattery = Utils.findRequiredViewAsType(source, R.id.low_battery, "field 'lowBattery'", SwitchCompat.class);
    target.engineLight = Utils.findRequiredViewAsType(source, R.id.engine_light, "field 'engineLight'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.enter_speed_et, "field 'speedEt' and method 'onSpeedEditorAction'");
    target.speedEt = Utils.castView(view, R.id.enter_speed_et, "field 'speedEt'", TextInputEditText.class);
    // setOnEditorActionListener is a TextView method, so the plain View is cast. The cast holds
    // because TextInputEditText is a TextView.
    speedEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from onSpeedEditorAction goes back to the framework, where true marks the
        // action as handled and skips the default keyboard behaviour.
        return target.onSpeedEditorAction(p0, p1, p2);
      }
    });
    // The wrapper layout and the field are bound as two separate fields, because an error line is
    // set on a TextInputLayout, not on its edit text.
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.enter_speed_layout, "field 'speedLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_fuel_et, "field 'fuelEt' and method 'onFuelEditorAction'");
    target.fuelEt = Utils.castView(view, R.id.enter_fuel_et, "field 'fuelEt'", TextInputEditText.class);
    fuelEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Same contract as the speed field: the returned boolean tells the framework whether the
        // action was consumed.
        return target.onFuelEditorAction(p0, p1, p2);
      }
    });
    target.fuelLayout = Utils.findRequiredViewAsType(source, R.id.enter_fuel_layout, "field 'fuelLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    CCManageAlertsActivity target = this.target;
    // The guard makes a repeated unbind throw before any field is touched a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.homeFence = null;
    target.maxSpeed = null;
    target.hardBrake = null;
    target.hardAccel = null;
    target.lowFuel = null;
    target.lowBattery = null;
    target.engineLight = null;
    target.speedEt = null;
    target.speedLayout = null;
    target.fuelEt = null;
    target.fuelLayout = null;

    // Listeners can still be removed after the target's fields are nulled, because these views
    // come from this class's own fields. Removing them stops the views from holding the activity
    // through their anonymous listeners.
    homeFenceView.setOnClickListener(null);
    homeFenceView = null;
    ((TextView) speedEtView).setOnEditorActionListener(null);
    speedEtView = null;
    ((TextView) fuelEtView).setOnEditorActionListener(null);
    fuelEtView = null;
  }
}
