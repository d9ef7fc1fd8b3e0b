/*
 * Fills MapActivity's four view fields from its layout and sends directions button clicks to
 * onClickDirectionsBtn through a DebouncingOnClickListener. unbind() nulls those fields and
 * removes the listener, and a second call throws.
 */
package com.cydevo.alldealership.activities.map;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept so unbind() can detach the listener after btnDirections is nulled.
   */
  private View directionsBtnView;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.directions_btn, "field 'btnDirections' and method 'onClickDirectionsBtn'");
    target.btnDirections = Utils.castView(view, R.id.directions_btn, "field 'btnDirections'", Button.class);
    directionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDirectionsBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvAddress = null;
    target.btnDirections = null;

    // Stops the button from calling into the activity after unbind.
    directionsBtnView.setOnClickListener(null);
    directionsBtnView = null;
  }
}
