/*
 * Connects RegistrationV3Activity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's field, and routes taps on Register and on the sign-in link to the
 * activity's click methods. unbind reverses this by clearing the fields and the two click
 * listeners. A binding can be unbound only once.
 */
package com.cydevo.alldealership.activities.signinv3;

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

/** @noinspection ALL */
public class RegistrationV3Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RegistrationV3Activity target;

  /**
   * Kept so unbind can remove the Register click listener.
   */
  private View viewRegisterBtn;

  /**
   * Kept so unbind can remove the sign-in link listener.
   */
  private View viewGotoSignin;

  public RegistrationV3Activity_ViewBinding(final RegistrationV3Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a changed layout fails when the screen opens.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstname'", TextInputEditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastname'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", TextInputEditText.class);
    target.firstnamelayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstnamelayout'", TextInputLayout.class);
    target.lastnamelayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastnamelayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
    // One lookup serves both the field and the click handler. The description names both, for the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
    target.registerbtn = Utils.castView(view, R.id.register_btn, "field 'registerbtn'", Button.class);
    viewRegisterBtn = view;
    // Register clicks reach onClickSignUpBtn only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUpBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_signin, "field 'tvGotoSignin' and method 'onClickSignInTxt'");
    target.tvGotoSignin = Utils.castView(view, R.id.tv_goto_signin, "field 'tvGotoSignin'", TextView.class);
    viewGotoSignin = view;
    // Debouncing keeps rapid repeat taps from starting sign-in twice, just as it keeps Register
    // from sending two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInTxt(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationV3Activity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.firstname = null;
    target.lastname = null;
    target.etEmail = null;
    target.etPhone = null;
    target.firstnamelayout = null;
    target.lastnamelayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.registerbtn = null;
    target.tvGotoSignin = null;

    // The listeners are removed as well, so the views no longer hold a reference back to the
    // activity.
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewGotoSignin.setOnClickListener(null);
    viewGotoSignin = null;
  }
}
