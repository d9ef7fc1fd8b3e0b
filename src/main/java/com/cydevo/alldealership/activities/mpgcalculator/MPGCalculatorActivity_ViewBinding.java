/*
 * Attaches an MPGCalculatorActivity's views and its calculate click, found by id under a source
 * view, and detaches them again. The constructor fills the activity's view fields and keeps the
 * button, so that unbind can remove the listener it set. unbind may run once after construction; a
 * second call throws IllegalStateException.
 */
package com.cydevo.alldealership.activities.mpgcalculator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

public class MPGCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MPGCalculatorActivity target;

  private View calculateView;

  public MPGCalculatorActivity_ViewBinding(final MPGCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted member when the layout lacks the id or the
    // view found is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMpgCar = Utils.findRequiredViewAsType(source, R.id.tv_mpg_car, "field 'tvMpgCar'", TextView.class);
    target.milesLayout = Utils.findRequiredViewAsType(source, R.id.miles_layout, "field 'milesLayout'", TextInputLayout.class);
    target.etMiles = Utils.findRequiredViewAsType(source, R.id.et_miles, "field 'etMiles'", TextInputEditText.class);
    target.gallonsLayout = Utils.findRequiredViewAsType(source, R.id.gallons_layout, "field 'gallonsLayout'", TextInputLayout.class);
    target.etGallons = Utils.findRequiredViewAsType(source, R.id.et_gallons, "field 'etGallons'", TextInputEditText.class);
    target.tvMpgResult = Utils.findRequiredViewAsType(source, R.id.tv_mpg_result, "field 'tvMpgResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onClickCalculate'");
    calculateView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handed on, so a fast double tap calculates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalculate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MPGCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call finds null and throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvMpgCar = null;
    target.milesLayout = null;
    target.etMiles = null;
    target.gallonsLayout = null;
    target.etGallons = null;
    target.tvMpgResult = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity,
    // from the button.
    calculateView.setOnClickListener(null);
    calculateView = null;
  }
}
