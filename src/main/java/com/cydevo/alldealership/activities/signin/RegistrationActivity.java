/*
 * Shows a sign-up form, formats the phone number as it is typed, checks email, phone and password
 * when Register is tapped, and sends the trimmed, URI-encoded fields in a request URL through
 * ApiRequest tagged MY_CAR_REGISTER. The reply comes back to onApiResponse, which saves the
 * status, the login fields and the first car's customer data in PreferenceStore. Then, depending
 * on the status string, it shows a dialog or toast and opens a next screen. That screen is chosen
 * from the launch source and the display version in AppConfig.config. The source field, set in
 * onCreate before setupViews runs, steers the logo, the back button and every navigation choice.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.preston.R;

import config.AppConfig;

import locale.LocaleWrapper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

import errors.ApiError;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

import listeners.ApiResponseListener;

import network.ApiRequest;
import network.NetworkUtils;

import prefs.PreferenceStore;

/**
 * Registers itself as the ApiResponseListener for its own request, so the network result returns
 * to onApiResponse on this instance.
 */
public class RegistrationActivity extends AppCompatActivity implements ApiResponseListener {

    /**
     * Holds this activity once onCreate runs; used for dialogs, intents, preferences and image
     * loading, all of which need an activity context.
     */
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;

    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.firstname)
    TextInputEditText firstname;

    @BindView(R.id.registtextView1dark)
    TextView registtextView1dark;

    @BindView(R.id.registtextView2dark)
    TextView registtextView2dark;

    @BindView(R.id.registtextView1)
    TextView registtextView1;

    @BindView(R.id.registtextView2)
    TextView registtextView2;

    @BindView(R.id.lastname)
    TextInputEditText lastname;

    @BindView(R.id.etPhone)
    TextInputEditText etPhone;

    @BindView(R.id.etEmail)
    TextInputEditText etEmail;

    @BindView(R.id.etPassword)
    TextInputEditText etPassword;

    @BindView(R.id.registerbtn)
    Button registerbtn;

    @BindView(R.id.emailLayout)
    TextInputLayout emailLayout;


    @BindView(R.id.phoneLayout)
    TextInputLayout phoneLayout;

    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;


    @BindView(R.id.firstnamelayout)
    TextInputLayout firstnamelayout;

    @BindView(R.id.lastnamelayout)
    TextInputLayout lastnamelayout;

    @BindView(R.id.switchToSigninActivity)
    TextView switchToSigninActivity;

    /**
     * Stays null when the launching intent has no extras; when extras exist but lack "SOURCE" it
     * becomes "SOURCE_SPLASH_ACTIVITY". Every splash-only branch below compares it
     * case-insensitively and treats null as not the splash.
     */
    private String source;
    /**
     * Used as both the extra name and its value when handing off to SignInV3Activity, so the
     * receiver only needs to test that the key is present.
     */
    private String registKey="regist";

    /**
     * Set to 1 by the phone field's key listener when the last hardware key was delete, and to 0
     * otherwise; the phone formatter skips its work while it is 1.
     */
    private int deleteKeyPressed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the @BindView fields stay unset.
        setContentView(R.layout.registration_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // Reads the source before setupViews, because loadLogo picks its image from it.
        if (getIntent() != null && getIntent().getExtras() != null)
            source = getIntent().getExtras().getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");

        // Inserts phone punctuation at fixed lengths while digits are added. Example: typing 5
        // into an empty field gives length 1, which becomes "(5". After "(555", typing 1 gives
        // "(5551" (length 5), which becomes "(555) 1". From "(555) 123", typing 4 gives length 10,
        // which becomes "(555) 123-4". Each setText fires this watcher again, but the new lengths
        // (2, 7, 8, 11) match no branch, so it does not loop.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hardware key events arrive before the text changes, so the listener records a
                // delete key in time for the check below to skip formatting for that edit.
                etPhone.setOnKeyListener(new View.OnKeyListener()
                {
                    @Override
                    public boolean onKey(View v, int i, KeyEvent event)
                    {
                        if (i == KeyEvent.KEYCODE_DEL)
                            //this is for backspace
                            deleteKeyPressed = 1;
                        else
                            deleteKeyPressed = 0;
                        // Returning false leaves the key unconsumed, so the deletion itself still
                        // happens.
                        return false;
                    }
                });
                // A soft keyboard deletes without a key event, so only added text is formatted
                if (deleteKeyPressed == 0 && count > before) {
                    int SsLength = etPhone.getText().length();

                    // The text is read after the change, so SsLength is the length including the
                    // character just typed.
                    if (SsLength == 1) {
                        etPhone.setText("(" + etPhone.getText());
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let typing continue after the inserted punctuation.
                        etPhone.setSelection(etPhone.getText().length());
                    } else if (SsLength == 5) {
                        String TmpNum = etPhone.getText().toString();
                        etPhone.setText(TmpNum.substring(0, 4) + ") " + TmpNum.substring(4));
                        etPhone.setSelection(etPhone.getText().length());
                    } else if (SsLength == 6) {
                        String TmpNum = etPhone.getText().toString();
                        etPhone.setText(TmpNum.substring(0, 5) + " " + TmpNum.substring(5));
                        etPhone.setSelection(etPhone.getText().length());
                    } else if (SsLength == 10) {
                        String TmpNum = etPhone.getText().toString();
                        etPhone.setText(TmpNum.substring(0, 9) + "-" + TmpNum.substring(9));
                        etPhone.setSelection(etPhone.getText().length());
                    }
                } else {
                    // Clears the delete flag so the next insertion is formatted again.
                    deleteKeyPressed = 0;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the phone watcher is attached, so that watcher fires before the
        // error-clearing watcher that setupViews adds to the same field.
        setupViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources and strings come from the context that LocaleWrapper.wrap
        // returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Draws the static parts of the screen, applies the dark-theme and v4 styling, and attaches
     * the shared watcher that clears a field's error once it is edited.
     */
    private void setupViews() {
        loadBackground();
        setToolbarTitle();
        // loadLogo reads source, which onCreate sets before calling this method.
        loadLogo();

        // Reassigns the global AppConfig.config from the bundled app data; the styling checks
        // below and onBackPressed read this value.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        // Only one pair of the two text-view pairs is visible at a time, chosen by whether the
        // config asks for the dark theme.
        if (AppConfig.config.isDarkTheme()) {
            registtextView1dark.setVisibility(View.VISIBLE);
            registtextView2dark.setVisibility(View.VISIBLE);
            registtextView1.setVisibility(View.GONE);
            registtextView2.setVisibility(View.GONE);
        } else {
            registtextView1dark.setVisibility(View.GONE);
            registtextView2dark.setVisibility(View.GONE);
            registtextView1.setVisibility(View.VISIBLE);
            registtextView2.setVisibility(View.VISIBLE);

        }

        // One watcher serves all five fields. afterTextChanged tells them apart by comparing the
        // changed Editable's identity with each field's own, then clears only that field's layout
        // error.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void afterTextChanged(Editable editable) {

                if (editable == firstname.getEditableText()) {
                    clearLayoutError(firstnamelayout);
                }

                if (editable == lastname.getEditableText()) {
                    clearLayoutError(lastnamelayout);
                }

                if (editable == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                }

                // Phone and password can be chained with else, since one Editable belongs to only
                // one field.
                if (editable == etPhone.getEditableText()) {
                    clearLayoutError(phoneLayout);
                } else if (editable == etPassword.getEditableText()) {
                    clearLayoutError(passwordLayout);
                }
            }

        };

        firstname.addTextChangedListener(textWatcher);
        lastname.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // The phone field now carries two watchers: the formatter from onCreate and this one,
        // which clears errors.
        etPhone.addTextChangedListener(textWatcher);

        // Applies to "v4" only. It overrides the colours of the button, the five fields and their
        // layouts, and leaves the other views as the layout sets them.
        if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")){
            registerbtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCB212A));
            etEmail.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            etEmail.setTextColor(ContextCompat.getColor(this,R.color.white));
            etEmail.setHintTextColor(ContextCompat.getColor(this,R.color.white));

            etPassword.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            etPassword.setTextColor(ContextCompat.getColor(this,R.color.white));
            etPassword.setHintTextColor(ContextCompat.getColor(this,R.color.white));

            firstname.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            firstname.setTextColor(ContextCompat.getColor(this,R.color.white));
            firstname.setHintTextColor(ContextCompat.getColor(this,R.color.white));

            lastname.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            lastname.setTextColor(ContextCompat.getColor(this,R.color.white));
            lastname.setHintTextColor(ContextCompat.getColor(this,R.color.white));

            etPhone.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            etPhone.setTextColor(ContextCompat.getColor(this,R.color.white));
            etPhone.setHintTextColor(ContextCompat.getColor(this,R.color.white));

            passwordLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));

            emailLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            firstnamelayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            lastnamelayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));
            phoneLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.color1C1C1E));

        }
    }

    //Verifying Password using isValidPassword method
    public static boolean isValidPassword(String password) {
        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{8,16}$"; //between 8 and 16 characters long
        pattern = Pattern.compile(PASSWORD_PATTERN);
        // matches() needs the whole string to fit, which is why the pattern's ^ and $ bound the
        // length check to the full password.
        matcher = pattern.matcher(password);

        return matcher.matches();

    }
    /**
     * Loads a fixed-name asset into the top background image view.
     */
    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // From the splash screen, the bundled logo asset is shown. From anywhere else, including a
        // null source, the logo URL of AppConfig.preferredDealer is used.
        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
        } else {
            ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
        }

    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.sign_up));
    }

    @OnClick(R.id.registerbtn)
    public void onClickSignUpBtn(View v) {


        String password = etPassword.getText().toString();
        // Strips the formatter's punctuation, e.g. "(555) 123-4567" becomes "5551234567".
        String phone = etPhone.getText().toString().trim();
        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("-", "");

        //Validating email id address using common input validator
        if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {

            // Only digits are allowed, and only 10 or 11 of them. A leftover letter or a 9-digit
            // number goes to the phone error.
            if (phone.matches("[0-9]+") && (phone.length() == 11 || phone.length() == 10)) {
                //checking whether entered phone no is the proper length
                phoneLayout.setError(null);
                phoneLayout.setErrorEnabled(false);


                // The password error is set on the edit text, not on passwordLayout. The shared
                // watcher clears passwordLayout, so the shared watcher never clears this message.
                if (TextUtils.isEmpty(password) || password.length() < 8 || !isValidPassword(password)) {
                    etPassword.setError(getString(R.string.please_provide_valid_password));
                    return;
                }
                // Each value is URI-encoded, so characters such as @ in the email or & in a name
                // cannot break the query string.
                String url = "https://api.carservice.example/app/v1/FeedRegistration.aspx?t=json&a=SERVERID&e="
                        + Uri.encode(etEmail.getText().toString().trim()) + "&p=" + Uri.encode(phone) + "&pw="
                        + Uri.encode(etPassword.getText().toString().trim()) + "&fn=" + Uri.encode(firstname.getText().toString().trim())
                        + "&ln=" + Uri.encode(lastname.getText().toString().trim());
                // The built URL goes through BaseActivity.resolveUrl before it is sent.
                url = BaseActivity.resolveUrl(url, context);
                submitRegistration(url);
            } else {
                phoneLayout.setError(getString(R.string.msg_enter_valid_mobile));
                phoneLayout.setErrorEnabled(true);
            }

        }

    }

    /**
     * Hides the keyboard, then sends the request only when NetworkUtils reports a connection.
     * Offline, it shows a toast and sends nothing, so the form stays editable.
     */
    private void submitRegistration(String url) {
        AppHelper.hideKeyboard(context);
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The URL carries the password, so it is not logged
            Log.d("Registration", "Sending registration request");
            new ApiRequest().execute(AppController.getInstance().getApiService().myCarSignUp(url), null, AppHelper.RequestType.MY_CAR_REGISTER, RegistrationActivity.this);
            // The progress dialog shown here is dismissed in onApiResponse when the
            // MY_CAR_REGISTER reply arrives.
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.unable_to_connect_to_the_internet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onApiResponse(int resultCode, Response apiResponse, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case MY_CAR_REGISTER:
                AppHelper.dismissProgress();
                if (resultCode == 1) {
                    try {
                        // Any exception raised while the reply is handled, for example from a null
                        // field, is caught below and ends in the generic error toast.
                        RegistrationResponse registrationResponse = (RegistrationResponse) apiResponse.body();
                        if (ListUtils.isNotEmpty(registrationResponse.getCarList())) {
                            ArrayList<CarDetailsData> carDetailsDataArrayList = registrationResponse.getCarList();
                            if (carDetailsDataArrayList.size() > 0) {
                                // Reloads AppConfig.config, so the app-specific id used in the
                                // keys comes from the bundled data. With id 7, for example, the
                                // email is stored under "LOGIN_EMAIL_7".
                                AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
                                int appSpecificId = AppConfig.config.getAppSpecificId();
                                PreferenceStore.put(context, "POINT_RESPONSE_" + appSpecificId, registrationResponse.getStatus(), PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "LOGIN_EMAIL_" + appSpecificId, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "LOGIN_PASSWORD_" + appSpecificId, etPassword.getText().toString(), PreferenceStore.PrefType.STRING);
                                // The phone is stored as shown in the field, still carrying the
                                // formatter's punctuation, not in the stripped form that was sent.
                                PreferenceStore.put(context, "LOGIN_PHONE_" + appSpecificId, etPhone.getText().toString(), PreferenceStore.PrefType.STRING);
                                // Customer name, ID and program come from the first car only, and
                                // are stored under keys that carry no app-specific id.
                                String customerName = carDetailsDataArrayList.get(0).getCustomerName();
                                String customerID = carDetailsDataArrayList.get(0).getCustomerID();
                                String programName = carDetailsDataArrayList.get(0).getProgramName();
                                PreferenceStore.put(context, "CUSTOMER_NAME", customerName, PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "CUSTOMER_ID", customerID, PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "PROGRAM_NAME", programName, PreferenceStore.PrefType.STRING);

                            }
                        }

                        // The status string picks one of four outcomes: "success", "unvalidated",
                        // "failure" with response type "Existing", or anything else. Each
                        // comparison ignores case.
                        if (registrationResponse.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(registrationResponse.getCarList()) && registrationResponse.getCarList().size() > 0) {
                                // Adds the returned cars to the saved list before any screen
                                // change, so the next screen can read them.
                                MyCarStorage.addSavedCarsTo(context, registrationResponse.getCarList());

                            }

                            ArrayList<CarDetailsData> carList = registrationResponse.getCarList();
                            // Shows the "no vehicles" dialog when the list is empty or missing, or
                            // when the first car's customer ID starts with p or P. The lowercasing
                            // makes the test case-insensitive.
                            if (!ListUtils.isNotEmpty(carList) || carList.get(0).getCustomerID().toLowerCase().toCharArray()[0] == 'p') {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                                // Not cancelable, so the user must pick a button and always leaves
                                // this screen.
                                builder.setCancelable(false);
                                builder.setTitle(getString(R.string.login_successful));
                                builder.setMessage(getString(R.string.no_vehicles_found));

                                builder.setPositiveButton(getString(R.string.manage),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Manage: from the splash, it opens the location
                                                // picker if no preferred dealership is set and more
                                                // than one dealer exists, and otherwise the v3
                                                // dashboard. From anywhere else, it opens the car
                                                // screen.
                                                Intent intent;
                                                if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                    if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers.size() > 1) {
                                                        intent = new Intent(context, MoreLocationActivity.class);
                                                        intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                    } else {
                                                        intent = new Intent(context, DashboardV3Activity.class);
                                                    }
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    intent = new Intent(context, MyCarActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                            }
                                        }).setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Later: it uses the same splash rule as Manage. Otherwise
                                        // it picks a dashboard by config: "v3" or "v3ag" gives V3,
                                        // "v4" gives V4, a card-dashboard value of "1" gives the
                                        // tablet one, and anything else the default.
                                        Intent intent;
                                        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                            if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers.size() > 1) {
                                                intent = new Intent(context, MoreLocationActivity.class);
                                                intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                            } else {
                                                intent = new Intent(context, DashboardV3Activity.class);
                                            }
                                        } else {
                                            if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                intent = new Intent(context, DashboardV3Activity.class);
                                            } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                                intent = new Intent(context, DashboardV4Activity.class);
                                            } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                                intent = new Intent(context, TabletDashboardActivity.class);
                                            } else {
                                                intent = new Intent(context, DashboardActivity.class);
                                            }
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                builder.create().show();
                            } else {
                                // A customer the dealer knows already: the cars just saved
                                AppHelper.openMyCar(context);
                            }


                        } else if (registrationResponse.getStatus().equalsIgnoreCase("unvalidated")) {
                            // The dialog shows the server's own message. OK follows the splash
                            // rule, and otherwise opens the points screen for v3 or v3ag, or the
                            // standard one for every other version.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(registrationResponse.getMessage());

                            builder.setPositiveButton(getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent;
                                            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers.size() > 1) {
                                                    intent = new Intent(context, MoreLocationActivity.class);
                                                    intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                } else {
                                                    intent = new Intent(context, DashboardV3Activity.class);
                                                }
                                            } else {
                                                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                    intent = new Intent(context, ViewAllPointsV3Activity.class);
                                                } else {
                                                    intent = new Intent(context, ViewAllPointsActivity.class);
                                                }
                                            }

                                            startActivity(intent);
                                            // The dialog is dismissed before finish so it does not
                                            // outlive the activity's window.
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            builder.create().show();
                        } else if(registrationResponse.getStatus().equalsIgnoreCase("failure") && registrationResponse.getResponsetype().equalsIgnoreCase("Existing")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(registrationResponse.getMessage());

                            builder.setPositiveButton(getString(R.string.btn_continue),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only v3 or v3ag forwards the splash source to the
                                            // sign-in screen. The standard sign-in screen gets no
                                            // extras.
                                            Intent intent;
                                            if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                intent = new Intent(context, SignInV3Activity.class);
                                                if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                    intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                }
                                            } else {
                                                intent = new Intent(context, SignInActivity.class);
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel uses the same dashboard choice as the success
                                            // dialog's Later button.
                                            Intent intent;
                                            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers.size() > 1) {
                                                    intent = new Intent(context, MoreLocationActivity.class);
                                                    intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                } else {
                                                    intent = new Intent(context, DashboardV3Activity.class);
                                                }
                                            } else {
                                                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                    intent = new Intent(context, DashboardV3Activity.class);
                                                }else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                                    intent = new Intent(context, DashboardV4Activity.class);
                                                } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                                    intent = new Intent(context, TabletDashboardActivity.class);
                                                } else {
                                                    intent = new Intent(context, DashboardActivity.class);
                                                }
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder.create().show();
                        } else {
                            //Failure case
                            Toast.makeText(context, registrationResponse.getMessage(), Toast.LENGTH_LONG).show();
                            Intent intent;
                            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                if (!AppHelper.isPreferredDealershipSet(context) && AppConfig.preferredDealers.size() > 1) {
                                    intent = new Intent(context, MoreLocationActivity.class);
                                    intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                } else {
                                    intent = new Intent(context, DashboardV3Activity.class);
                                }
                            } else {
                                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                    intent = new Intent(context, DashboardV3Activity.class);
                                } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                    intent = new Intent(context, DashboardV4Activity.class);
                                } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                    intent = new Intent(context, TabletDashboardActivity.class);
                                } else {
                                    intent = new Intent(context, DashboardActivity.class);
                                }
                            }
                            // finish removes registration from the back stack, so Back from the
                            // next screen does not return to the form.
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Opens SignInV3Activity whatever the display version. It forwards the splash source, adds the
     * registKey marker, and finishes this screen.
     */
    @OnClick(R.id.switchToSigninActivity)
    public void onClickSignInTv(View view) {
        Intent intent = new Intent(this, SignInV3Activity.class);
        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        }
        intent.putExtra(registKey,registKey);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disabling the error as well as clearing its text removes the space the layout keeps for the
     * message.
     */
    private void clearLayoutError(final TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Only "v3ag" launched from the splash replaces this screen with SignInV3Activity,
        // carrying the same extras as the sign-in link. Every other case uses the default back
        // behaviour.
        if(AppConfig.config.getAppDisplayVersion()!=null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                Intent intent = new Intent(RegistrationActivity.this, SignInV3Activity.class);
                intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                intent.putExtra(registKey, registKey);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

}
