/*
 * Binds SignInActivity's fields to views in its layout with Butterknife. Clicks on the submit and
 * forgot-password buttons are routed through debouncing listeners to onClickLoginBtn and
 * onClickForgotBtn. The two clickable views are kept so unbind can detach their listeners. unbind
 * clears every bound field and may be called only once.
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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private SignInActivity target;

  private View submitBtnView;

  private View forgotPasswordBtnView;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    // A missing id or a view of the wrong type makes the lookup throw IllegalStateException naming
    // the field and method, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickLoginBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    submitBtnView = view;
    // Quick repeated taps are ignored until the current click is handled, which keeps a double tap
    // from running onClickLoginBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_btn, "field 'btnForgotPassword' and method 'onClickForgotBtn'");
    target.btnForgotPassword = Utils.castView(view, R.id.forgot_password_btn, "field 'btnForgotPassword'", Button.class);
    forgotPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickForgotBtn(clickedView);
      }
    });
    // The text fields and their layouts get no listeners here; clearing their errors is handled by
    // the TextWatcher the activity adds in setupViews.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes a second call throw rather than touch views that
    // were already released.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.btnSubmit = null;
    target.btnForgotPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.emailLayout = null;
    target.passwordLayout = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity, so the
    // buttons no longer reach it after unbind.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    forgotPasswordBtnView.setOnClickListener(null);
    forgotPasswordBtnView = null;
  }
}
