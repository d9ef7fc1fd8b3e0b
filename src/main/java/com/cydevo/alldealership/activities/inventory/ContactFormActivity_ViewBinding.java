/*
 * Connects a ContactFormActivity to its layout through ButterKnife. The constructor looks up each
 * required view in source and stores it in the activity's fields. It also attaches click listeners
 * that forward the delete and submit buttons to the activity's handlers. unbind reverses this by
 * nulling those fields and removing both listeners, and it may be called only once per binding.
 */
package com.cydevo.alldealership.activities.inventory;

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

public class ContactFormActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. unbind sets it to null, which is also how
   * a second unbind call is detected.
   */
  private ContactFormActivity target;

  /**
   * The delete button's View is kept apart from the typed field so unbind can still remove its
   * listener after the activity's field has been nulled.
   */
  private View deleteBtnView;

  private View submitBtnView;

  public ContactFormActivity_ViewBinding(ContactFormActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field from the description
    // string when the id is absent from source or the view has another type, so a layout change
    // fails at bind time instead of leaving a null.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // One lookup serves both purposes: the same View is cast into deleteBtn and is also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClickDeleteBtn'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteBtn(v);
      }
    });
    // The submit button calls onClickSubmitBtn. Keep this method name in step with the activity's
    // handler.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitBtn(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", TextInputEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ContactFormActivity target = this.target;
    // A second unbind on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.deleteBtn = null;
    target.btnSubmit = null;
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.nameLayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;

    // Listeners are cleared through the saved views so the buttons no longer hold anonymous
    // listeners that reference the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
