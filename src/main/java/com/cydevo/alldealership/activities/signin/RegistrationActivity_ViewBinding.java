/*
 * Binds a RegistrationActivity to its inflated layout with Butterknife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches click
 * listeners that forward to the activity's onClickSignUpBtn and onClickSignInTv handlers. The two
 * clicked views are kept here as well, so unbind can detach their listeners later. unbind may be
 * called only once after construction, and it nulls every field the constructor filled so the
 * activity no longer points at the old view tree.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private RegistrationActivity target;

  /**
   * Kept only so unbind can remove the listener set on the sign-in link.
   */
  private View switchToSigninView;

  /**
   * Kept only so unbind can remove the listener set on the register button.
   */
  private View registerBtnView;

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // has another type, quoting the field description in the message. A layout change that drops
    // or retypes one of these views therefore fails here at bind time, not later with a
    // NullPointerException.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.registtextView1 = Utils.findRequiredViewAsType(source, R.id.regist_textView_1, "field 'registtextView1'", TextView.class);
    target.registtextView2 = Utils.findRequiredViewAsType(source, R.id.regist_textView_2, "field 'registtextView2'", TextView.class);
    target.registtextView1dark = Utils.findRequiredViewAsType(source, R.id.regist_textView_1dark, "field 'registtextView1dark'", TextView.class);
    target.registtextView2dark = Utils.findRequiredViewAsType(source, R.id.regist_textView_2dark, "field 'registtextView2dark'", TextView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstname'", TextInputEditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastname'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.firstnamelayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstnamelayout'", TextInputLayout.class);
    target.lastnamelayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastnamelayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    // The register button is found once as a plain View, then cast for the field and reused for
    // the listener, so the field and the click handler refer to the same view; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
    target.registerbtn = Utils.castView(view, R.id.register_btn, "field 'registerbtn'", Button.class);
    registerBtnView = view;
    // Butterknife's debouncing listener ignores extra clicks that arrive before the current one
    // has been handled, so a quick double tap does not call onClickSignUpBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignUpBtn(clickedView);
      }
    });
    // Same pattern as the register button: the sign-in link view is both stored on the activity
    // and given a listener that calls onClickSignInTv.
    view = Utils.findRequiredView(source, R.id.switch_to_signin_activity, "field 'switchToSigninActivity' and method 'onClickSignInTv'");
    target.switchToSigninActivity = Utils.castView(view, R.id.switch_to_signin_activity, "field 'switchToSigninActivity'", TextView.class);
    switchToSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignInTv(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // unbind call hits the null check and throws instead of clearing twice.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.registtextView1 = null;
    target.registtextView2 = null;
    target.registtextView1dark = null;
    target.registtextView2dark = null;
    target.firstname = null;
    target.lastname = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etPassword = null;
    target.firstnamelayout = null;
    target.lastnamelayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.passwordLayout = null;
    target.registerbtn = null;
    target.switchToSigninActivity = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it after unbind; the view fields are then nulled too.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    switchToSigninView.setOnClickListener(null);
    switchToSigninView = null;
  }
}
