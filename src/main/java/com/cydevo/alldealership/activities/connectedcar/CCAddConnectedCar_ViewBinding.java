/*
 * Connects CCAddConnectedCar to its inflated layout. The constructor looks up each annotated view
 * by id, stores it in the activity's matching field and attaches debounced click listeners for the
 * submit button and the two scan buttons. unbind reverses this by clearing every field and
 * listener, and it may be called only once. The three clickable views are kept in fields so that
 * their listeners can be removed later.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

public class CCAddConnectedCar_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private CCAddConnectedCar target;

  private View view2;

  private View view3;

  private View view4;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has another type,
   * and the message names the field, so a layout mismatch shows up as soon as the activity binds.
   */
  public CCAddConnectedCar_ViewBinding(final CCAddConnectedCar target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'etVin'", TextInputEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.id, "field 'etId'", TextInputEditText.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", TextInputLayout.class);
    // The submit button is looked up once and serves both as the btnSubmit field and as the view
    // that receives the click listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    view2 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches onClickSubmitBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn(p0);
      }
    });
    // The scan buttons have no field in the activity; they are looked up only to attach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.vin_scan, "method 'onVinScan'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVinScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_scan, "method 'onIdScan'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdScan(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CCAddConnectedCar target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.etVin = null;
    target.etId = null;
    target.vinLayout = null;
    target.idLayout = null;
    target.btnSubmit = null;

    // Listeners are detached so that the views no longer hold references back into the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
