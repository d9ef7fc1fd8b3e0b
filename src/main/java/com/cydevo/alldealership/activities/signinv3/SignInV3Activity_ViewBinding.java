/*
 * Copies the sign-in screen's views into the fields of a SignInV3Activity and links four clickable
 * views to its handlers: submit, forgot password, sign-up and guest. The constructor finds every
 * view at once and keeps each clickable view, so that unbind can take their listeners off again.
 * unbind clears every bound field and may run only once per binding.
 */
package com.cydevo.alldealership.activities.signinv3;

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

public class SignInV3Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to spot a second call.
   */
  private SignInV3Activity target;

  /**
   * The four kept views exist only so that unbind can take their listeners off.
   */
  private View submitBtnView;

  private View forgotPasswordBtnView;

  private View signUpView;

  private View guestBtnView;

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
   * field or method in the message, so a layout change fails here.
   */
  public SignInV3Activity_ViewBinding(final SignInV3Activity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn.
    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClickLoginBtn'");
    submitBtnView = view;
    // Debouncing drops a repeat tap that comes before clicks are re-enabled, so a double tap sends
    // one sign-in request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_btn, "method 'onClickForgotBtn'");
    forgotPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickForgotBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'onClickSignUpTv'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignUpTv(clickedView);
      }
    });
    // The guest button is both a field and a click target, so it is found once and cast to Button
    // for the field.
    view = Utils.findRequiredView(source, R.id.guest_btn, "field 'btnGuest' and method 'onClickGuestBtn'");
    target.btnGuest = Utils.castView(view, R.id.guest_btn, "field 'btnGuest'", Button.class);
    guestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGuestBtn(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInV3Activity target = this.target;
    // A second unbind ends here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, btnGuest included.
    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.etEmail = null;
    target.etPassword = null;
    target.emailLayout = null;
    target.passwordLayout = null;
    target.btnGuest = null;

    // Listeners are removed so the views no longer hold listeners that refer to the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    forgotPasswordBtnView.setOnClickListener(null);
    forgotPasswordBtnView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    guestBtnView.setOnClickListener(null);
    guestBtnView = null;
  }
}
