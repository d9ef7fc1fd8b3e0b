/*
 * Collects first name, last name, email and phone, formats the phone number as it is typed, and on
 * Register checks whichever of email and phone were filled before asking the server for a one-time
 * code. requestOtp passes the call to SignInV3Activity.send with this activity as listener, so the
 * result comes back through onApiResponse. onApiResponse saves the typed email and phone under
 * keys that end in the app-specific id, then shows any server message in a dialog whose OK opens
 * OtpActivity. onCreate must set context and bind the views before setupScreen runs, because setup
 * uses both. One shared TextWatcher clears the error of the field being edited.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.modelapi.OtpResponse;
import com.cydevo.preston.R;

import config.AppConfig;

import locale.LocaleWrapper;

import listeners.ApiResponseListener;

import prefs.PreferenceStore;

import errors.ApiError;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;

import retrofit2.Response;

/**
 * Sign-up screen for name, email and phone. As the ApiResponseListener, it gets the OTP request
 * result in onApiResponse, where the entered email and phone are stored per app id.
 */
public class RegistrationV3Activity extends AppCompatActivity implements ApiResponseListener {
    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.first_name)
    TextInputEditText firstname;

    @BindView(R.id.last_name)
    TextInputEditText lastname;

    @BindView(R.id.email)
    TextInputEditText etEmail;

    @BindView(R.id.phone)
    TextInputEditText etPhone;

    @BindView(R.id.first_name_layout)
    TextInputLayout firstnamelayout;

    @BindView(R.id.last_name_layout)
    TextInputLayout lastnamelayout;

    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;

    @BindView(R.id.phone_layout)
    TextInputLayout phoneLayout;

    @BindView(R.id.register_btn)
    Button registerbtn;

    @BindView(R.id.tv_goto_signin)
    TextView tvGotoSignin;

    /**
     * Set to this in onCreate and null before then; dialogs, toasts, preferences, image loading
     * and URL resolving all use it.
     */
    private Context context;
    /**
     * Sent as the "regist" extra when switching to SignInV3Activity.
     */
    private String sourceScreen = "regist";
    /**
     * Flag holding 0 or 1. The phone key listener sets it on a delete key, and the phone formatter
     * reads it and clears it on the next text change.
     */
    private int deleteKeyPressed = 0;

    /**
     * Loads the images and title, reloads AppConfig.config from assets, then attaches one watcher
     * to all four inputs. loadLogo runs before the reload, so it reads whatever
     * AppConfig.preferredDealer already holds.
     */
    private void setupScreen() {
        loadBackground();
        setTitleText();
        loadLogo();

        // Load app-specific data
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);

        // A single watcher serves all four fields. It tells them apart by comparing the Editable
        // it gets, by identity, with each field's own editable text.
        TextWatcher t = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // Clear error based on which field is being edited
                if (s == firstname.getEditableText()) {
                    // Clears only the error on the field being typed in, so errors on the other
                    // fields stay visible until those fields are edited.
                    clearFieldError(firstnamelayout);
                } else if (s == lastname.getEditableText()) {
                    clearFieldError(lastnamelayout);
                } else if (s == etEmail.getEditableText()) {
                    clearFieldError(emailLayout);
                } else if (s == etPhone.getEditableText()) {
                    clearFieldError(phoneLayout);
                }
            }
        };

        firstname.addTextChangedListener(t);
        lastname.addTextChangedListener(t);
        etEmail.addTextChangedListener(t);
        etPhone.addTextChangedListener(t);
    }

    private void loadBackground() {

        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {

        // Uses the preferred dealer's logo URL when a dealer is set, and the bundled "logoXHD.png"
        // otherwise.
        ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer == null ? "logoXHD.png" : AppConfig.preferredDealer.getLogoUrl());
    }

    private void setTitleText() {

        tvToolbarTitle.setText(getString(R.string.sign_up));
    }

    private void requestOtp(String url) {
        // Offline, only a toast is shown and the screen stays. The code is requested only when
        // online; the answer's dialog leads to OtpActivity.
        SignInV3Activity.send(context, AppController.getInstance().getApiService().myOtp(url), AppHelper.RequestType.MY_OTP, this);
    }

    /**
     * Clears the message and also turns error display off for the layout, so no error area is left
     * under the field.
     */
    private void clearFieldError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    // ----------------------------------------------------------
    // Initial methods
    // ----------------------------------------------------------

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource this screen looks up goes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_goto_signin)
    public void onClickSignInTxt(View view) {
        // Opens sign-in with the source marker and finishes this screen, so Back from sign-in does
        // not come back here.
        Intent intent = new Intent(this, SignInV3Activity.class);
        intent.putExtra("regist", sourceScreen);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.register_btn)
    public void onClickSignUpBtn(View view) {
        
        // Only the stripped phone is used to test for emptiness. The validator and the request
        // both read the raw field text, for example "(555) 123-4567" rather than "5551234567".
        String phone = etPhone.getText().toString();
        String email = etEmail.getText().toString();
        
        // Removing format characters makes a field holding only "(" count as empty, because the
        // formatter inserts "(" after the first digit.
        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("-", "");

        // Both filled: the phone is checked first, and && skips the email check if the phone check
        // fails. Only one filled: just that field is checked. All three branches send the same
        // URL, with an empty e or p parameter for the missing field.
        if ((phone != null && !phone.equals("")) && (email != null && !email.equals(""))) {
            if (InputValidator.validateField(etPhone, phoneLayout, getString(R.string.msg_enter_valid_mobile), "VALIDATE_MOBILE") && 
            InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
                // Each value is trimmed and passed through Uri.encode before it goes into the
                // query. resolveUrl then rewrites the full URL with the context before the request
                // is made.
                requestOtp(BaseActivity.resolveUrl("https://api.registration.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+Uri.encode(etEmail.getText().toString().trim())+"&p="+Uri.encode(etPhone.getText().toString().trim())+"&fn="+Uri.encode(firstname.getText().toString().trim())+"&ln="+Uri.encode(lastname.getText().toString().trim()), context));
            }
        } else if (phone != null && !phone.equals("")) {
            if (InputValidator.validateField(etPhone, phoneLayout, getString(R.string.msg_enter_valid_mobile), "VALIDATE_MOBILE")) {
                requestOtp(BaseActivity.resolveUrl("https://api.registration.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+Uri.encode(etEmail.getText().toString().trim())+"&p="+Uri.encode(etPhone.getText().toString().trim())+"&fn="+Uri.encode(firstname.getText().toString().trim())+"&ln="+Uri.encode(lastname.getText().toString().trim()), context));
            }

        } else if (email != null && !email.equals("")) {
            if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
                requestOtp(BaseActivity.resolveUrl("https://api.registration.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+Uri.encode(etEmail.getText().toString().trim())+"&p="+Uri.encode(etPhone.getText().toString().trim())+"&fn="+Uri.encode(firstname.getText().toString().trim())+"&ln="+Uri.encode(lastname.getText().toString().trim()), context));
            }
        } else {
            // Neither field filled: a dialog that cannot be cancelled asks for an email or phone.
            // Its OK button only dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.alert));
            builder.setMessage(getString(R.string.please_enter_email_or_phone));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }

    }



    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError apiError) {
        // Only MY_OTP is handled, and any other request type is ignored. The progress indicator is
        // dismissed before the status is checked.
        switch (requestType) {
            case MY_OTP:
                AppHelper.dismissProgress();

                // Only status 1 reads the body. Any other value shows the generic error toast.
                if (status == 1) {
                    try {
                        // A body that is not an OtpResponse, or a null body that reaches
                        // getMessageTxt, throws. The catch turns that into the generic error
                        // toast.
                        OtpResponse otpResponse = (OtpResponse) response.body();

                        // The config is reloaded to read the app id, so with id 7 the keys are
                        // "LOGIN_EMAIL_7" and "LOGIN_PHONE_7". The raw field text is saved before
                        // the message is checked, so it is saved even when no dialog follows.
                        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
                        int appId = AppConfig.config.getAppSpecificId();

                        PreferenceStore.put(context, "LOGIN_EMAIL_" + appId, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
                        PreferenceStore.put(context, "LOGIN_PHONE_" + appId, etPhone.getText().toString(), PreferenceStore.PrefType.STRING);

                        // A null or empty message shows nothing and leaves the user on this
                        // screen.
                        if (otpResponse.getMessageTxt() != null && !otpResponse.getMessageTxt().equals("")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(otpResponse.getMessageTxt());
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens OtpActivity without finishing this activity, so Back
                                    // returns to the filled-in form.
                                    Intent intent = new Intent(RegistrationV3Activity.this, OtpActivity.class);
                                    startActivity(intent);
                                }
                            });

                            AlertDialog alert = builder.create();
                            alert.show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        setContentView(R.layout.registration_v3_activity);
        
        // Initialize context first
        context = this;
        
        // Then bind views and set up the screen
        ButterKnife.bind(this);
        
        // The toolbar is the action bar with a custom back arrow. The built-in title is hidden
        // because tvToolbarTitle shows the title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        setupScreen();

        String hintText = getString(R.string.signin_reg);
        SpannableString spannableStr = new SpannableString(hintText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableStr.setSpan(underlineSpan, 0, hintText.length(), 0);

        // A second watcher on the phone field, added after the shared one from setupScreen. It
        // inserts "(" at length 1, ") " at length 4 and "-" at length 9.
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A delete key sets the flag, so the next text change skips formatting and only
                // resets the flag. A soft keyboard deletes without a key event, so only added text
                // is formatted; else deleting back to length 4 would re-append ") ".
                etPhone.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            deleteKeyPressed = 1;
                        }
                        return false;
                    }
                });
                // count > before means text was added. Typing 5551234567 gives "(5", then "(555)
                // ", then "(555) 123-", and ends as "(555) 123-4567". Each setText calls this
                // method again with the whole text counted as added, but the new length is 2, 6 or
                // 10, which no branch matches, so formatting does not loop.
                if (deleteKeyPressed == 0 && count > before) {
                    int length = etPhone.getText().length();
                    if (length == 1) {
                        etPhone.setText("(" + etPhone.getText());
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue after the inserted characters.
                        etPhone.setSelection(etPhone.getText().length());
                    }
                    if (length == 4) {
                        etPhone.setText(etPhone.getText() + ") ");
                        etPhone.setSelection(etPhone.getText().length());
                    }
                    if (length == 9) {
                        etPhone.setText(etPhone.getText() + "-");
                        etPhone.setSelection(etPhone.getText().length());
                    }

                }

                else {
                    // Deletions and the change that follows a delete key only clear the flag, so
                    // the next addition is formatted again.
                    deleteKeyPressed = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the Back button. Every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
