/*
 * Signs a user in with e-mail and password and decides where the app goes next. onClickLoginBtn
 * checks both fields and hands the request to send, and onApiResponse stores the answer through
 * storeSignIn and then picks the next screen. The extras read once in onCreate (source,
 * registerExtra, menuItem) steer the logo, the title, the guest button and that choice. send,
 * splashNextIntent and storeSignIn are static and need only a Context; ViewAllPointsV3Activity
 * reuses send.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signin.ForgotPasswordActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Sign-in of the v3, v3ag and v4 apps: SignInActivity's e-mail sign-in with the same stored
 * preferences. Extras: SOURCE (SOURCE_SPLASH_ACTIVITY when it gates the app), regist (sign-in
 * after sign-up) and MENU_ITEM (its title). After sign-in, regist opens the V3 points, the splash
 * source the location picker or the V3 dashboard, and anything else My Car. At the splash, a
 * guest may go on without an account (GUEST_LOGIN).
 */
public class SignInV3Activity extends AppCompatActivity implements ApiResponseListener {

  /**
   * isFromSplash compares it ignoring case, and splashNextIntent passes it on as the SOURCE extra
   * to the location picker.
   */
  static final String SOURCE_SPLASH = "SOURCE_SPLASH_ACTIVITY";

  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.logo) AppCompatImageView ivLogo;
  @BindView(R.id.email) TextInputEditText etEmail;
  @BindView(R.id.password) TextInputEditText etPassword;
  @BindView(R.id.email_layout) TextInputLayout emailLayout;
  @BindView(R.id.password_layout) TextInputLayout passwordLayout;
  @BindView(R.id.guest_btn) Button btnGuest;

  private Context context;
  private String source;
  private String registerExtra;
  private ItemData menuItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_in_v3_activity);
    context = this;
    // Binding needs the content view set first, and it must come before setSupportActionBar
    // because toolbar stays null until it is bound.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    // With no extras all three stay null: not from the splash, no regist routing, and the default
    // title.
    if (getIntent() != null && getIntent().getExtras() != null) {
      source = getIntent().getExtras().getString("SOURCE");
      registerExtra = getIntent().getExtras().getString("regist");
      menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
    }
    // Refreshes the shared AppConfig.config, which later calls here read.
    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    // At the splash no dealer may be chosen yet, so the app's own logo is shown.
    if (isFromSplash() || AppConfig.preferredDealer == null) {
      ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
    } else {
      ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
    }
    tvToolbarTitle.setText(menuItem != null ? menuItem.getTitle(context) : getString(R.string.sign_in));
    // GONE rather than INVISIBLE, so the button takes no space off the splash path.
    btnGuest.setVisibility(isFromSplash() ? View.VISIBLE : View.GONE);

    // One watcher serves both fields; typing in a field clears the error shown under it.
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Compares the Editable by identity: only the e-mail field's own Editable picks
        // emailLayout, and any other text goes to the password layout.
        TextInputLayout layout = s == etEmail.getEditableText() ? emailLayout : passwordLayout;
        layout.setError(null);
        layout.setErrorEnabled(false);
      }
    };
    etEmail.addTextChangedListener(textWatcher);
    etPassword.addTextChangedListener(textWatcher);
  }

  private boolean isFromSplash() {
    // Calling it on the constant makes a null source simply return false.
    return SOURCE_SPLASH.equalsIgnoreCase(source);
  }

  @OnClick(R.id.submit_btn)
  public void onClickLoginBtn(View view) {
    // The check short-circuits, so the password is looked at only once the e-mail passes, and the
    // request goes out only when both pass.
    if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")
        && InputValidator.validateNotEmpty(etPassword, passwordLayout, getString(R.string.enter_valid_password))) {
      String url = "https://api.vendor-host.example/app/v1/Feedlogin.aspx?t=login&e=" + Uri.encode(etEmail.getText().toString().trim())
          + "&pw=" + Uri.encode(etPassword.getText().toString().trim()) + "&a=SERVERID";
      // The address goes through BaseActivity.resolveUrl, and the reply returns to onApiResponse
      // tagged MY_CAR_SIGN_IN.
      send(context, AppController.getInstance().getApiService().myCarSignIn(BaseActivity.resolveUrl(url, context)),
          AppHelper.RequestType.MY_CAR_SIGN_IN, this);
    }
  }

  /**
   * Sends an account request behind the progress dialog, or tells the user that there is no
   * network.
   */
  public static void send(Context context, Call<?> call, AppHelper.RequestType requestType, ApiResponseListener listener) {
    // The keyboard is hidden on both branches.
    AppHelper.hideKeyboard(context);
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // The dialog stays up until the listener dismisses it; with no network only a toast shows,
      // so there is nothing to dismiss.
      new ApiRequest().execute(call, null, requestType, listener);
      AppHelper.showProgress(context, context.getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, context.getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  @OnClick(R.id.forgot_password_btn)
  public void onClickForgotBtn(View view) {
    startActivity(new Intent(context, ForgotPasswordActivity.class));
  }

  @OnClick(R.id.tv_signup)
  public void onClickSignUpTv(View view) {
    startActivity(new Intent(context, RegistrationV3Activity.class));
  }

  /**
   * Goes on without an account. The splash lets a stored GUEST_LOGIN through; logout removes it.
   */
  @OnClick(R.id.guest_btn)
  public void onClickGuestBtn(View view) {
    // The flag is stored before the next screen starts, and finish takes sign-in off the back
    // stack.
    PreferenceStore.put(context, "GUEST_LOGIN", "guest", PreferenceStore.PrefType.STRING);
    startActivity(splashNextIntent(context));
    finish();
  }

  /**
   * Where the splash goes on: the location picker while several dealers exist and none is
   * preferred, else the V3 dashboard.
   */
  static Intent splashNextIntent(Context context) {
    Intent intent;
    // The picker opens only when no dealership is preferred and the list has more than one dealer:
    // three dealers and none preferred open it, while one dealer or a null list opens the
    // dashboard.
    if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers != null
        && AppConfig.preferredDealers.size() > 1) {
      intent = new Intent(context, MoreLocationActivity.class);
      intent.putExtra("SOURCE", SOURCE_SPLASH);
    } else {
      intent = new Intent(context, DashboardV3Activity.class);
    }
    return intent;
  }

  /**
   * Stores a signed-in account as SignInActivity does: the status, the credentials, the customer
   * taken from the first car, and the cars.
   */
  static void storeSignIn(Context context, String status, ArrayList<CarDetailsData> cars, String email, String password) {
    // Reloads the config to get the app id that suffixes the keys, so id 7 gives "LOGIN_EMAIL_7".
    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    int appId = AppConfig.config.getAppSpecificId();
    PreferenceStore.put(context, "POINT_RESPONSE_" + appId, status, PreferenceStore.PrefType.STRING);
    PreferenceStore.put(context, "LOGIN_EMAIL_" + appId, email, PreferenceStore.PrefType.STRING);
    PreferenceStore.put(context, "LOGIN_PASSWORD_" + appId, password, PreferenceStore.PrefType.STRING);
    // Customer name, id and program come from the first car only; with no cars the earlier values
    // stay and no car is saved.
    if (ListUtils.isNotEmpty(cars)) {
      PreferenceStore.put(context, "CUSTOMER_NAME", cars.get(0).getCustomerName(), PreferenceStore.PrefType.STRING);
      PreferenceStore.put(context, "CUSTOMER_ID", cars.get(0).getCustomerID(), PreferenceStore.PrefType.STRING);
      PreferenceStore.put(context, "PROGRAM_NAME", cars.get(0).getProgramName(), PreferenceStore.PrefType.STRING);
      MyCarStorage.addSavedCarsTo(context, cars);
    }
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    // Other request types return at once, without dismissing the progress dialog.
    if (requestType != AppHelper.RequestType.MY_CAR_SIGN_IN) {
      return;
    }
    AppHelper.dismissProgress();
    // A status other than 1 shows a generic error, and nothing is stored.
    if (status != 1) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
      return;
    }
    try {
      // A missing body or status throws here and lands in the catch below with the generic error.
      SignInResponse signInResponse = (SignInResponse) response.body();
      // Any server status but "success" (in any case) marks the password field, and nothing is
      // stored.
      if (!signInResponse.getStatus().equalsIgnoreCase("success")) {
        passwordLayout.setError(getString(R.string.error_invalid_user_credentials));
        Toast.makeText(context, getString(R.string.error_invalid_user_credentials), Toast.LENGTH_SHORT).show();
        return;
      }
      // The account is stored before routing, so the next screen can read it.
      storeSignIn(context, signInResponse.getStatus(), signInResponse.getCarList(),
          etEmail.getText().toString(), etPassword.getText().toString());
      // With an empty car list the account is still stored, but the user stays on this screen with
      // a toast.
      if (!ListUtils.isNotEmpty(signInResponse.getCarList())) {
        Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();
      } else if (registerExtra != null) {
        // Any non-null regist value leads to the points screen.
        startActivity(new Intent(context, ViewAllPointsV3Activity.class));
        finish();
      } else if (isFromSplash()) {
        startActivity(splashNextIntent(context));
        finish();
      } else {
        // My Car opens without finish, so back returns here.
        AppHelper.openMyCar(context);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar arrow acts like the back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context before it is attached, so resources load in the locale that
    // LocaleWrapper picks.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }
}
