/*
 * Binds the geofence screen's views into a CCGeoFenceActivity and routes set-button clicks to
 * onClickSetBtn. unbind clears those fields, detaches the listener and may be called only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class CCGeoFenceActivity_ViewBinding implements Unbinder {
  private CCGeoFenceActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewSetBtn;

  public CCGeoFenceActivity_ViewBinding(final CCGeoFenceActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.fenceNameTv = Utils.findRequiredViewAsType(source, R.id.fence_name_tv, "field 'fenceNameTv'", TextView.class);
    target.fenceLocationTv = Utils.findRequiredViewAsType(source, R.id.fence_location_tv, "field 'fenceLocationTv'", TextView.class);
    target.radiusSpinner = Utils.findRequiredViewAsType(source, R.id.fence_radius_spinner, "field 'radiusSpinner'", AppCompatSpinner.class);
    // One lookup serves both the typed setBtn field and the click listener. Its description names
    // both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'onClickSetBtn'");
    target.setBtn = Utils.castView(view, R.id.set_btn, "field 'setBtn'", Button.class);
    viewSetBtn = view;
    // The debouncing listener ignores a tap that comes before the reset posted by the previous tap
    // has run, so a double tap does not call onClickSetBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    CCGeoFenceActivity target = this.target;
    // A cleared target means unbind already ran, and a repeat call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.fenceNameTv = null;
    target.fenceLocationTv = null;
    target.radiusSpinner = null;
    target.setBtn = null;

    viewSetBtn.setOnClickListener(null);
    viewSetBtn = null;
  }
}
