/*
 * Takes a buyer's name, e-mail and phone for one car and posts them to the dealer's contact
 * endpoint. onCreate stores the "vin" and "urlShare" extras, and onClickSubmitBtn later sends them
 * with the trimmed field values. ApiRequest runs the call and delivers its result to
 * onApiResponse, because the activity passes itself as the ApiResponseListener. A progress dialog
 * is shown once the request starts, and in this activity only onApiResponse dismisses it, for the
 * POST_CONTACT_FORM type.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.cydevo.alldealership.modelapi.SubmitResponse;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.util.HashMap;

import retrofit2.Response;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import listeners.ApiResponseListener;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;

/**
 * The "I'm interested" form of a car: name, e-mail and phone, checked and sent to the dealer with
 * the car's VIN and link (the extras "vin" and "urlShare"). The server's message is shown; on
 * success the form closes. The delete button clears the form.
 */
public class ContactFormActivity extends AppCompatActivity implements ApiResponseListener {

  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.delete_btn)
  AppCompatImageView deleteBtn;
  @BindView(R.id.submit_btn)
  Button btnSubmit;
  @BindView(R.id.name)
  TextInputEditText etName;
  @BindView(R.id.email)
  TextInputEditText etEmail;
  @BindView(R.id.phone)
  TextInputEditText etPhone;
  @BindView(R.id.name_layout)
  TextInputLayout nameLayout;
  @BindView(R.id.email_layout)
  TextInputLayout emailLayout;
  @BindView(R.id.phone_layout)
  TextInputLayout phoneLayout;

  /**
   * Set to this in onCreate and used for toasts, the network check and the progress dialog.
   */
  private Context context;
  /**
   * Stays null when the intent has no extras. The map built in onClickSubmitBtn then holds null
   * for "url", and likewise for "vin" below.
   */
  private String urlShare;
  private String vin;

  @Override
  protected void attachBaseContext(Context base) {
    // The base context is replaced by the one LocaleWrapper.wrap returns, so every getString in
    // this activity reads resources through that context.
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contact_form_activity);
    context = this;
    // Must follow setContentView, because the bound views are looked up in the inflated layout.
    // Until then the @BindView fields, toolbar included, are null.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    if (getIntent() != null && getIntent().getExtras() != null) {
      // The default "" only covers a missing key. A missing intent or bundle leaves the fields
      // null instead.
      urlShare = getIntent().getExtras().getString("urlShare", "");
      vin = getIntent().getExtras().getString("vin", "");
    }
    tvToolbarTitle.setText(getString(R.string.contact_form_title));
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
  }

  @OnClick(R.id.delete_btn)
  public void onClickDeleteBtn(View view) {
    etName.setText("");
    etEmail.setText("");
    etPhone.setText("");
    // Clears error text left on the layouts by an earlier failed submit.
    nameLayout.setError(null);
    emailLayout.setError(null);
    phoneLayout.setError(null);
  }

  /**
   * Checks every field, showing each one's error, and sends the form when all are good.
   */
  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    // All three checks run before any result is tested, so every bad field shows its error at
    // once. Joining them with && would stop at the first failure.
    boolean nameOk = InputValidator.validateNotEmpty(etName, nameLayout, getString(R.string.enter_your_name));
    boolean emailOk = InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL");
    boolean phoneOk = InputValidator.validateField(etPhone, phoneLayout, getString(R.string.msg_enter_valid_mobile), "VALIDATE_MOBILE");
    if (!nameOk || !emailOk || !phoneOk) {
      return;
    }
    // The network is checked only after validation, so field errors still show when the device is
    // offline.
    if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
      return;
    }
    HashMap<String, String> fields = new HashMap<>();
    // Values are trimmed, so "  Ann " is sent as "Ann".
    fields.put("name", etName.getText().toString().trim());
    fields.put("email", etEmail.getText().toString().trim());
    fields.put("phone", etPhone.getText().toString().trim());
    fields.put("vin", vin);
    fields.put("url", urlShare);
    String url = BaseActivity.resolveUrl("https://api.vendorapp.example/app/v1/inv/PostContactForm.aspx?a=SERVERID", context);
    new ApiRequest().execute(AppController.getInstance().getApiService().postContactForm(url, fields), null,
        AppHelper.RequestType.POST_CONTACT_FORM, this);
    AppHelper.showProgress(context, getString(R.string.please_wait), false);
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    // Results of any other request type are ignored here and leave the progress dialog up.
    if (requestType != AppHelper.RequestType.POST_CONTACT_FORM) {
      return;
    }
    AppHelper.dismissProgress();
    // Only status 1 is read as a reply. Any other status, or status 1 with a null body, gives the
    // generic error toast.
    SubmitResponse result = status == 1 ? (SubmitResponse) response.body() : null;
    if (result == null) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
      return;
    }
    // The literal is the receiver, so a null response counts as not sent rather than throwing.
    // "SUCCESS" and "Success" both count as sent.
    boolean sent = "success".equalsIgnoreCase(result.getResponse());
    // A message from the server wins. Without one, the toast text is picked by the outcome.
    String message = result.getMessage() != null ? result.getMessage()
        : getString(sent ? R.string.contact_form_sent : R.string.error_something_wrong);
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    if (sent) {
      // On failure the activity stays open with the entered values, so the user can submit again.
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow arrives with the id android.R.id.home and acts like the back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
