/*
 * onCreate loads the app config and pre-fills the e-mail field from the stored login.
 * onClickSubmitBtn validates the field and sends the request. onApiResponse handles only
 * MY_CAR_FORGOT_PASSWORD answers and shows the server's message in a dialog, closing the screen
 * only when the server reported success.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.cydevo.alldealership.model.ResponseModel;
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
 * Forgot password: the server sends a new password to the entered e-mail
 * (MY_CAR_FORGOT_PASSWORD), and its message is shown. The stored login e-mail is filled in.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements ApiResponseListener {

  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.email) TextInputEditText etEmail;
  @BindView(R.id.email_layout) TextInputLayout emailLayout;

  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.forgot_password_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    tvToolbarTitle.setText(getString(R.string.forgot_password));
    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    // The key is scoped by app id, and with nothing stored the field is set to the empty default.
    etEmail.setText((String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING));
  }

  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    // When validateField returns false for an address that fails the VALIDATE_EMAIL check, no
    // request is sent.
    if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
      // The trimmed address is Uri-encoded so characters like + or & stay inside the e parameter.
      String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=forgot&e=" + Uri.encode(etEmail.getText().toString().trim()) + "&a=SERVERID";
      SignInV3Activity.send(context, AppController.getInstance().getApiService().myCarForgotPassword(BaseActivity.resolveUrl(url, context)),
          AppHelper.RequestType.MY_CAR_FORGOT_PASSWORD, this);
    }
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    if (requestType != AppHelper.RequestType.MY_CAR_FORGOT_PASSWORD) {
      return;
    }
    // Progress is dismissed before any branch so it clears on every outcome.
    AppHelper.dismissProgress();
    ResponseModel result = status == 1 ? (ResponseModel) response.body() : null;
    // A status other than 1, a null body, or a missing status gives a generic error toast and no
    // dialog.
    if (result == null || result.getStatus() == null) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
      return;
    }
    // Final so the dialog's button listener can read it; the match ignores letter case.
    final boolean sent = result.getStatus().equalsIgnoreCase("success");
    if (!sent) {
      // On failure the server's message also stays on the field after the dialog is closed.
      emailLayout.setError(result.getMessage());
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
    // Not cancelable, so OK is the only way out and the finish decision below always runs.
    builder.setCancelable(false);
    builder.setTitle(getString(R.string.forgot_password));
    builder.setMessage(result.getMessage());
    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only a success closes the screen; after a failure the user stays to correct the address.
        if (sent) {
          finish();
        }
      }
    });
    builder.create().show();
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
