/*
 * Checks the new password locally and sends the e-mail, old password and new password in one
 * request. onCreate loads the app config, the app id that keys the stored values, and the stored
 * e-mail. onClickSubmitBtn validates the input and sends it. onApiResponse handles the answer and
 * ignores other request types.
 */
package com.cydevo.alldealership.activities.signin;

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
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import prefs.PreferenceStore;
import retrofit2.Response;

/**
 * Changes the password of the signed-in account (the stored LOGIN_EMAIL_ and LOGIN_PASSWORD_)
 * with MY_CAR_CHANGE_PASSWORD. On success the stored password follows and the points screen opens
 * again.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ApiResponseListener {

  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_email) TextView tvEmail;
  @BindView(R.id.password) TextInputEditText etPassword;
  @BindView(R.id.confirm_password) TextInputEditText etConfirmPassword;
  @BindView(R.id.password_layout) TextInputLayout passwordLayout;
  @BindView(R.id.confirm_password_layout) TextInputLayout confirmPasswordLayout;

  private Context context;
  /**
   * Suffix of the preference keys, so each app id keeps its own stored login.
   */
  private int appId;
  private String email;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.change_password_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    tvToolbarTitle.setText(getString(R.string.change_password));
    // AppConfig.config is a shared static field, and reloading it here makes appId and the later
    // version check read the asset data.
    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    appId = AppConfig.config.getAppSpecificId();
    // With no stored e-mail this is "", which onClickSubmitBtn rejects with the sign-in message.
    email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appId, "", PreferenceStore.PrefType.STRING);
    tvEmail.setText(email);
  }

  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    String password = etPassword.getText().toString().trim();
    // Errors from an earlier try are cleared first so only the current failure shows. The checks
    // run in order and stop at the first one that fails.
    passwordLayout.setError(null);
    confirmPasswordLayout.setError(null);
    if (email == null || email.isEmpty()) {
      Toast.makeText(context, getString(R.string.sign_in_first), Toast.LENGTH_LONG).show();
    } else if (!RegistrationActivity.isValidPassword(password)) {
      passwordLayout.setError(getString(R.string.please_provide_valid_password));
    } else if (!password.equals(etConfirmPassword.getText().toString().trim())) {
      confirmPasswordLayout.setError(getString(R.string.passwords_do_not_match));
    } else {
      String oldPassword = (String) PreferenceStore.get(context, "LOGIN_PASSWORD_" + appId, "", PreferenceStore.PrefType.STRING);
      // Each value is Uri-encoded so characters such as & or + inside a password cannot split or
      // change the query; "a&b" is sent as "a%26b".
      String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=change&e=" + Uri.encode(email)
          + "&pw=" + Uri.encode(oldPassword) + "&npw=" + Uri.encode(password) + "&a=SERVERID";
      // The answer comes back to this activity's onApiResponse under MY_CAR_CHANGE_PASSWORD.
      SignInV3Activity.send(context, AppController.getInstance().getApiService().myCarChangePassword(BaseActivity.resolveUrl(url, context)),
          AppHelper.RequestType.MY_CAR_CHANGE_PASSWORD, this);
    }
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    if (requestType != AppHelper.RequestType.MY_CAR_CHANGE_PASSWORD) {
      return;
    }
    // Progress is dismissed before any branch, so it goes away on failure as well as on success.
    AppHelper.dismissProgress();
    ResponseModel result = status == 1 ? (ResponseModel) response.body() : null;
    // A status other than 1, a null body, or a body with no status all give the generic error.
    if (result == null || result.getStatus() == null) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
    } else if (!result.getStatus().equalsIgnoreCase("success")) {
      passwordLayout.setError(result.getMessage());
      Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
    } else {
      // The password is read again from the field and trimmed as when it was sent, so the next
      // change sends it as the old password.
      PreferenceStore.put(context, "LOGIN_PASSWORD_" + appId, etPassword.getText().toString().trim(), PreferenceStore.PrefType.STRING);
      Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
      String version = AppConfig.config.getAppDisplayVersion();
      // Only the display versions v3, v3ag and v4 open the V3 points screen; any other value, or
      // none, opens the older one.
      if (version != null && (version.equals("v3") || version.equals("v3ag") || version.equals("v4"))) {
        startActivity(new Intent(context, ViewAllPointsV3Activity.class));
      } else {
        startActivity(new Intent(context, ViewAllPointsActivity.class));
      }
      // Finishing removes this screen so back from the points screen does not return to it.
      finish();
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
