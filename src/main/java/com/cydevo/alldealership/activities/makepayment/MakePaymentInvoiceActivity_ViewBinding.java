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

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MakePaymentInvoiceActivity_ViewBinding implements Unbinder {
  private MakePaymentInvoiceActivity target;

  private View ivDateView;

  private View submitBtnView;

  private View scanBtnView;

  public MakePaymentInvoiceActivity_ViewBinding(final MakePaymentInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etName = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
    target.etEmail = ViewFinder.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etOrder = ViewFinder.findRequiredViewAsType(source, R.id.order, "field 'etOrder'", TextInputEditText.class);
    target.etDate = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'etDate'", TextInputEditText.class);
    target.etAmount = ViewFinder.findRequiredViewAsType(source, R.id.amount, "field 'etAmount'", TextInputEditText.class);
    target.nameLayout = ViewFinder.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = ViewFinder.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.orderLayout = ViewFinder.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", TextInputLayout.class);
    target.dateLayout = ViewFinder.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", TextInputLayout.class);
    target.amountLayout = ViewFinder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", TextInputLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClickDateLayout'");
    target.ivDate = ViewFinder.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickDateLayout(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClickSubmit'");
    target.submitBtn = ViewFinder.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickSubmit(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'onClickScan'");
    target.scanBtn = ViewFinder.castView(view, R.id.scan_btn, "field 'scanBtn'", Button.class);
    scanBtnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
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
