/*
 * Lets a user sign in with email and password. On submit the two fields are validated, and a login
 * URL carrying both encoded values is built and sent through ApiRequest. The reply comes back to
 * onApiResponse because the activity passes itself as the ApiResponseListener. A success status
 * stores the status and credentials under keys suffixed with the app-specific id and stores
 * customer details from the first returned car. It then saves the car list and navigates according
 * to the intent extras read in onCreate. Validation errors are cleared by a shared TextWatcher as
 * soon as the user edits that field again.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.preston.R;

import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import prefs.PreferenceStore;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

import java.util.ArrayList;

import retrofit2.Response;

public class SignInActivity extends AppCompatActivity implements ApiResponseListener {

  //Views
  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.logo) AppCompatImageView ivLogo;

  @BindView(R.id.submit_btn) Button btnSubmit;
  @BindView(R.id.forgot_password_btn) Button btnForgotPassword;

  @BindView(R.id.email) TextInputEditText etEmail;
  @BindView(R.id.password) TextInputEditText etPassword;
  @BindView(R.id.email_layout) TextInputLayout emailLayout;
  @BindView(R.id.password_layout) TextInputLayout passwordLayout;

  /**
   * Set to this in onCreate before setupViews runs, because the image, preference and helper calls
   * below all take it.
   */
  private Context context;

  /**
   * Read from the "regist" and "SOCIAL" intent extras. After a sign-in that returns cars, a
   * non-null registerExtra takes precedence over socialExtra, and with both null the user is sent
   * to the car screen.
   */
  private String registerExtra;
  private String socialExtra;
  private String signDocValue = "signDoc";

  private void setupViews() {
    loadBackground();
    setToolbarTitle();
    loadLogo();

    // One watcher serves both fields. afterTextChanged tells them apart by comparing the Editable
    // it receives with each field's own Editable by reference, so editing one field clears only
    // that field's layout error.
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s == etEmail.getEditableText()) {
          clearLayoutError(emailLayout);
        } else if (s == etPassword.getEditableText()) {
          clearLayoutError(passwordLayout);
        }
      }
    };

    etEmail.addTextChangedListener(textWatcher);
    etPassword.addTextChangedListener(textWatcher);
  }


  @OnClick(R.id.forgot_password_btn)
  public void onClickForgotBtn(View view) {
    Intent forgotPasswordActivity = new Intent(context, ForgotPasswordActivity.class);
    startActivity(forgotPasswordActivity);
  }

  @OnClick(R.id.submit_btn)
  public void onClickLoginBtn(View view) {
    // Because && short-circuits, the password is checked, and its error shown, only after the
    // email passes validation.
    if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")
        && InputValidator.validateNotEmpty(etPassword, passwordLayout, getString(R.string.enter_valid_password))) {
      // Query values are encoded so characters such as '&' or '+' reach the server intact
      String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=login&e="+Uri.encode(etEmail.getText().toString().trim())+"&pw="+Uri.encode(etPassword.getText().toString().trim())+"&a=SERVERID";

      // The raw URL is passed through BaseActivity.resolveUrl with the context, and whatever that
      // returns is what gets sent.
      url = BaseActivity.resolveUrl(url, context);
      startSignIn(url);
    }
  }

  /**
   * Hides the keyboard, then sends the sign-in call only when a network is available. Without a
   * network it shows a toast and starts neither the request nor the progress dialog. The dialog
   * opened here is dismissed in onApiResponse under MY_CAR_SIGN_IN.
   */
  private void startSignIn(String url) {


    AppHelper.hideKeyboard(context);
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // The URL carries the password, so it is not logged
      Log.d("ok", "Sending sign-in request");
      // The MY_CAR_SIGN_IN request type passed here is the value onApiResponse switches on, and
      // this activity receives that callback.
      new ApiRequest().execute(AppController.getInstance().getApiService().myCarSignIn(url),
          null, AppHelper.RequestType.MY_CAR_SIGN_IN, this);
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before ButterKnife.bind, which looks up the annotated views in the
    // inflated layout. The toolbar must be bound before setSupportActionBar uses it.
    setContentView(R.layout.sign_in_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    // The extras are optional; when the activity starts without them, both fields stay null and a
    // successful sign-in takes the default navigation.
    if (getIntent() != null
        && getIntent().getExtras() != null) {
      registerExtra = getIntent().getExtras().getString("regist");
      socialExtra = getIntent().getExtras().getString("SOCIAL");
    }
    setupViews();
  }



  private void loadBackground() {
    ImageHelper.setTopItemImage(context, ivBackground,"Background.png");
  }

  private void loadLogo() {
    // The stored SHL value picks the logo: exactly "true" loads the "logoXHD.png" image by name,
    // while any other value or a missing preference loads the preferred dealer's logo URL.
    String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
    if (shl!=null) {
      if (shl.equals("true")) {
        ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
      }else{
        ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
      }
    }else{
      ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
    }
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.sign_in));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow set on the toolbar in onCreate arrives as android.R.id.home and is handled
      // like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Both the message and the error mode are reset, so the field returns to its normal state until
   * validation sets an error again.
   */
  private void clearLayoutError(TextInputLayout layout) {
    layout.setError(null);
    layout.setErrorEnabled(false);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Every resource lookup in this activity, including the getString calls for messages, goes
    // through the context returned by LocaleWrapper.wrap.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  public void onApiResponse(int responseCode, Response response, AppHelper.RequestType requestType, ApiError apiError) {
    switch (requestType){
      case MY_CAR_SIGN_IN:
        AppHelper.dismissProgress();
        // Only a response code of 1 is treated as a delivered reply, and any other code shows the
        // generic error toast. The progress dialog is dismissed first in either case.
        if (responseCode == 1) {
          try {
            SignInResponse signInResponse = (SignInResponse)response.body();
            // The app config is reloaded through JsonAssetLoader to get the app-specific id, which
            // namespaces the stored keys; with an id of 7 the email is saved under
            // "LOGIN_EMAIL_7".
            AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
            int mAppSpecificId = AppConfig.config.getAppSpecificId();


            // The status is compared ignoring case, so "Success" or "SUCCESS" also count. Any
            // other status puts the invalid-credentials error on the password field.
            if (signInResponse.getStatus().equalsIgnoreCase("success")){
            PreferenceStore.put(context, "POINT_RESPONSE_" + mAppSpecificId, signInResponse.getStatus(), PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "LOGIN_EMAIL_" + mAppSpecificId, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "LOGIN_PASSWORD_" + mAppSpecificId, etPassword.getText().toString(), PreferenceStore.PrefType.STRING);
              // Customer name, id and program name go to fixed keys without the app-specific
              // suffix, and the whole car list is then handed to MyCarStorage.
              if (ListUtils.isNotEmpty(signInResponse.getCarList())) {
                ArrayList<CarDetailsData> cars = signInResponse.getCarList();

                if(cars.size() > 0){
                  // Customer details are taken from the first car
                  String cName = cars.get(0).getCustomerName();
                  String cID = cars.get(0).getCustomerID();
                  String pName = cars.get(0).getProgramName();

                  PreferenceStore.put(context, "CUSTOMER_NAME", cName, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(context, "CUSTOMER_ID", cID, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(context, "PROGRAM_NAME", pName, PreferenceStore.PrefType.STRING);
                  MyCarStorage.addSavedCarsTo(context, signInResponse.getCarList());
                }
              }
              // With cars, the registration flow opens ViewAllPointsActivity and closes this
              // screen, and the social flow returns to the previous screen. Otherwise
              // AppHelper.openMyCar is called without finishing this activity. With no cars the
              // user only sees a toast, although the credentials were already stored above.
              if (ListUtils.isNotEmpty(signInResponse.getCarList())){
                if(registerExtra != null) {
                  Intent intent = new Intent(context, ViewAllPointsActivity.class);
                  startActivity(intent);
                  finish();
                }else if(socialExtra != null){
                  onBackPressed();
                  finish();
                }else{
                  AppHelper.openMyCar(context);

                }
              }else{
                Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();

              }
            }else {
              passwordLayout.setError(getString(R.string.error_invalid_user_credentials));
              Toast.makeText(context, getString(R.string.error_invalid_user_credentials), Toast.LENGTH_SHORT).show();
            }
          }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();

          }
        }else{
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
        }
        break;

    }
  }
}
