/*
 * Connects MakePaymentInvoiceActivity's annotated fields to the views in its layout, and routes
 * clicks on the date icon and the submit and scan buttons to the activity's handlers. The
 * constructor looks up each view by id through Utils, which is given a description of the field
 * for any lookup failure. It keeps the three clickable views so unbind can detach their listeners.
 * unbind nulls every bound field and can succeed only once.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakePaymentInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared by unbind, which uses null as the already-unbound marker.
   */
  private MakePaymentInvoiceActivity target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners.
   */
  private View ivDateView;

  private View submitBtnView;

  private View scanBtnView;

  /**
   * Each description string names the field and, for clickable views, the handler method. It is
   * passed to Utils along with the id and the expected type for each lookup.
   */
  public MakePaymentInvoiceActivity_ViewBinding(final MakePaymentInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'etOrder'", TextInputEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'etDate'", TextInputEditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'etAmount'", TextInputEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", TextInputLayout.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", TextInputLayout.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", TextInputLayout.class);
    // Clickable views are looked up once as plain Views, cast for the field, and reused to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClickDateLayout'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    // Clicks go through DebouncingOnClickListener, which calls doClick and so the activity's
    // handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDateLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'onClickScan'");
    target.scanBtn = Utils.castView(view, R.id.scan_btn, "field 'scanBtn'", Button.class);
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickScan(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MakePaymentInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.etName = null;
    target.etEmail = null;
    target.etOrder = null;
    target.etDate = null;
    target.etAmount = null;
    target.nameLayout = null;
    target.emailLayout = null;
    target.orderLayout = null;
    target.dateLayout = null;
    target.amountLayout = null;
    target.ivDate = null;
    target.submitBtn = null;
    target.scanBtn = null;

    ivDateView.setOnClickListener(null);
    ivDateView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
  }
}
