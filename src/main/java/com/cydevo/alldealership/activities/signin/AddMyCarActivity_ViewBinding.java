/*
 * Ties AddMyCarActivity's fields to the views of its form by id and routes seven clickable views
 * to its click handlers. The constructor looks up every view, stores each clickable one in a field
 * of its own and installs a debouncing listener on it. unbind nulls the activity's fields, then
 * uses the stored views to remove those listeners, so no listener keeps a reference to the
 * activity after teardown.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

public class AddMyCarActivity_ViewBinding implements Unbinder {
  private AddMyCarActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; the activity has
   * no field for most of them.
   */
  private View submitBtnView;

  private View qrScanView;

  private View selectImageView;

  private View yearBtnView;

  private View makeBtnView;

  private View modelBtnView;

  private View submit1BtnView;

  public AddMyCarActivity_ViewBinding(final AddMyCarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Any id missing from the layout, or bound to a view of another type, makes construction throw
    // with the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", TextInputEditText.class);
    target.makeLayout = Utils.findRequiredViewAsType(source, R.id.make_layout, "field 'makeLayout'", TextInputLayout.class);
    target.etMake = Utils.findRequiredViewAsType(source, R.id.et_make, "field 'etMake'", TextInputEditText.class);
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", TextInputLayout.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", TextInputEditText.class);
    target.yearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'yearLayout'", TextInputLayout.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.btnDeleteImage = Utils.findRequiredViewAsType(source, R.id.btn_delete_image, "field 'btnDeleteImage'", AppCompatImageView.class);
    // The submit button is both a field and a click target, so it is found once as a plain View,
    // cast for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitBtnView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts, so a quick double tap calls onClickSubmitBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmitBtn(clickedView);
      }
    });
    // The scan, image, year, make and model views and the second submit button have no field; only
    // their handlers are bound.
    view = Utils.findRequiredView(source, R.id.iv_qr_scan, "method 'onVinScan'");
    qrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVinScan(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_image, "method 'onClickImage'");
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_year, "method 'onClickYearBtn'");
    yearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickYearBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make, "method 'onClickMakeBtn'");
    makeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMakeBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onClickModelBtn'");
    modelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickModelBtn(clickedView);
      }
    });
    // The second submit button goes to onClickSubmit1Btn, a handler separate from the first submit
    // button's.
    view = Utils.findRequiredView(source, R.id.btn_submit1, "method 'onClickSubmit1Btn'");
    submit1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit1Btn(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of running on nulled views.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.nameLayout = null;
    target.etName = null;
    target.vinLayout = null;
    target.etVin = null;
    target.makeLayout = null;
    target.etMake = null;
    target.modelLayout = null;
    target.etModel = null;
    target.yearLayout = null;
    target.etYear = null;
    target.emailLayout = null;
    target.etEmail = null;
    target.phoneLayout = null;
    target.etPhone = null;
    target.ivImage = null;
    target.btnDeleteImage = null;
    target.btnSubmit = null;

    // Listeners are removed from the held views, which stay in the layout, and then these
    // references are dropped too.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    yearBtnView.setOnClickListener(null);
    yearBtnView = null;
    makeBtnView.setOnClickListener(null);
    makeBtnView = null;
    modelBtnView.setOnClickListener(null);
    modelBtnView = null;
    submit1BtnView.setOnClickListener(null);
    submit1BtnView = null;
  }
}
