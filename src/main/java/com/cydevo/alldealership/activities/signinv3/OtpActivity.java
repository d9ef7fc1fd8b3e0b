/*
 * Runs two requests in a chain. onClickSubmitBtn checks the code and passwords and sends the code;
 * when onApiResponse sees a successful MY_OTP answer, it sends MY_SET_PASSWORD with the chosen
 * password. Both requests carry the same account part from accountQuery, built from the code field
 * and the e-mail and digits-only phone read in onCreate. onApiResponse ignores other request types
 * and stores the sign-in only after the second answer succeeds.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.modelapi.OtpResponse;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import prefs.PreferenceStore;
import retrofit2.Response;

/**
 * The one-time code that sign-up (RegistrationV3Activity) sent to the stored phone or e-mail
 * (LOGIN_PHONE_, LOGIN_EMAIL_). The server checks the code (MY_OTP), then sets the password the
 * user chose (MY_SET_PASSWORD); its answer signs the account in as SignInV3Activity does, and the
 * V3 points follow.
 */
public class OtpActivity extends AppCompatActivity implements ApiResponseListener {

  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_otp_message) TextView tvOtpMessage;
  @BindView(R.id.otp) TextInputEditText etOtp;
  @BindView(R.id.password) TextInputEditText etPassword;
  @BindView(R.id.confirm_password) TextInputEditText etConfirmPassword;
  @BindView(R.id.otp_layout) TextInputLayout otpLayout;
  @BindView(R.id.password_layout) TextInputLayout passwordLayout;
  @BindView(R.id.confirm_password_layout) TextInputLayout confirmPasswordLayout;

  private Context context;
  private String email;
  private String phone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.otp_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    tvToolbarTitle.setText(getString(R.string.verify_code));
    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    int appId = AppConfig.config.getAppSpecificId();
    email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appId, "", PreferenceStore.PrefType.STRING);
    // The phone is stored as the sign-up form shows it, "(555) 123-4567"; the server gets digits.
    phone = ((String) PreferenceStore.get(context, "LOGIN_PHONE_" + appId, "", PreferenceStore.PrefType.STRING)).replaceAll("[^0-9]", "");
    // The message names the phone when one is stored and falls back to the e-mail otherwise.
    tvOtpMessage.setText(getString(R.string.otp_sent_to, phone.isEmpty() ? email : phone));
  }

  /**
   * Shared by both requests. The code is read from its field at each call, so the set-password
   * request carries whatever the field holds when the first answer arrives.
   */
  private String accountQuery() {
    return "&a=SERVERID&e=" + Uri.encode(email) + "&p=" + Uri.encode(phone) + "&otp=" + Uri.encode(etOtp.getText().toString().trim());
  }

  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    String password = etPassword.getText().toString().trim();
    passwordLayout.setError(null);
    confirmPasswordLayout.setError(null);
    // An empty code returns before any password check; the password errors were already cleared
    // above.
    if (!InputValidator.validateNotEmpty(etOtp, otpLayout, getString(R.string.enter_code))) {
      return;
    }
    // The password is checked before the code is sent, even though only the second request uses
    // it, so a bad password stops the flow before any request.
    if (!RegistrationActivity.isValidPassword(password)) {
      passwordLayout.setError(getString(R.string.please_provide_valid_password));
    } else if (!password.equals(etConfirmPassword.getText().toString().trim())) {
      confirmPasswordLayout.setError(getString(R.string.passwords_do_not_match));
    } else {
      String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=otp" + accountQuery();
      SignInV3Activity.send(context, AppController.getInstance().getApiService().myOtp(BaseActivity.resolveUrl(url, context)), AppHelper.RequestType.MY_OTP, this);
    }
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    if (requestType != AppHelper.RequestType.MY_OTP && requestType != AppHelper.RequestType.MY_SET_PASSWORD) {
      return;
    }
    // Progress is dismissed for both answer types before any branch.
    AppHelper.dismissProgress();
    // A status other than 1, or a null body, gives the generic error at either step.
    if (status != 1 || response.body() == null) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
    } else if (requestType == AppHelper.RequestType.MY_OTP) {
      OtpResponse otpResponse = (OtpResponse) response.body();
      // The constant is on the left, so a null response text counts as a failure rather than
      // throwing.
      if ("success".equalsIgnoreCase(otpResponse.getResponseTxt())) {
        String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=setpassword" + accountQuery()
            + "&pw=" + Uri.encode(etPassword.getText().toString().trim());
        SignInV3Activity.send(context, AppController.getInstance().getApiService().mySetPassword(BaseActivity.resolveUrl(url, context)),
            AppHelper.RequestType.MY_SET_PASSWORD, this);
      } else {
        // Without a server message the local wrong-code text is shown, both on the code field and
        // as a toast.
        String message = otpResponse.getMessageTxt() != null ? otpResponse.getMessageTxt() : getString(R.string.wrong_code);
        otpLayout.setError(message);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      }
    } else {
      SignInResponse signInResponse = (SignInResponse) response.body();
      // Only this second answer signs the account in; storeSignIn gets the e-mail from onCreate
      // and the password from the field.
      if ("success".equalsIgnoreCase(signInResponse.getStatus())) {
        SignInV3Activity.storeSignIn(context, signInResponse.getStatus(), signInResponse.getCarList(), email,
            etPassword.getText().toString().trim());
        startActivity(new Intent(context, ViewAllPointsV3Activity.class));
        // Finishing removes this screen so back from the points screen does not return here.
        finish();
      } else {
        Toast.makeText(context, signInResponse.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }
}
