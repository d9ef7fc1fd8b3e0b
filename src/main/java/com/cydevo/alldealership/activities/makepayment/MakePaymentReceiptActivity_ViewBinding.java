/*
 * Connects a MakePaymentReceiptActivity to its layout. The constructor finds each required view
 * under the source view by resource id, casts it to the declared type and stores it in the
 * matching activity field. It then sends clicks on the another-payment button to the activity's
 * onClickSubmit. unbind undoes all of this by clearing every field and the click listener, and it
 * works once per binding; a second call throws.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakePaymentReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MakePaymentReceiptActivity target;

  /**
   * Kept apart from the activity's button field so that unbind can still detach the listener after
   * that field has been cleared.
   */
  private View anotherPaymentView;

  public MakePaymentReceiptActivity_ViewBinding(MakePaymentReceiptActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has another type, so the layout and these fields must change together.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etConfirmation = Utils.findRequiredViewAsType(source, R.id.confirmation, "field 'etConfirmation'", TextInputEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'etOrder'", TextInputEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'etDate'", TextInputEditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'etAmount'", TextInputEditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextInputEditText.class);
    target.cardExp = Utils.findRequiredViewAsType(source, R.id.card_exp, "field 'cardExp'", TextInputEditText.class);
    target.cardCVV = Utils.findRequiredViewAsType(source, R.id.card_cvv, "field 'cardCVV'", TextInputEditText.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.confirmation_layout, "field 'confirmationLayout'", TextInputLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", TextInputLayout.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", TextInputLayout.class);
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'cardNumberLayout'", TextInputLayout.class);
    target.cardExpLayout = Utils.findRequiredViewAsType(source, R.id.card_exp_layout, "field 'cardExpLayout'", TextInputLayout.class);
    target.cardCvvLayout = Utils.findRequiredViewAsType(source, R.id.card_cvv_layout, "field 'cardCvvLayout'", TextInputLayout.class);
    // The button is looked up once and then cast, because the same view fills a field and also
    // receives the click listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.another_payment_btn, "field 'anotherPaymentBtn' and method 'onClickSubmit'");
    target.anotherPaymentBtn = Utils.castView(view, R.id.another_payment_btn, "field 'anotherPaymentBtn'", Button.class);
    anotherPaymentView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap leads to a
    // single onClickSubmit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MakePaymentReceiptActivity target = this.target;
    // target is read and cleared first, so a repeated unbind throws instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.etConfirmation = null;
    target.etName = null;
    target.etOrder = null;
    target.etDate = null;
    target.etAmount = null;
    target.cardNumber = null;
    target.cardExp = null;
    target.cardCVV = null;
    target.confirmationLayout = null;
    target.nameLayout = null;
    target.orderLayout = null;
    target.amountLayout = null;
    target.cardNumberLayout = null;
    target.cardExpLayout = null;
    target.cardCvvLayout = null;
    target.anotherPaymentBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable.
    anotherPaymentView.setOnClickListener(null);
    anotherPaymentView = null;
  }
}
