/*
 * Collects a VIN and a device id, either typed or scanned, and registers them as the user's
 * connected car. Submitting validates both fields and sends one lookup request, whose answer comes
 * back through onApiResponse. A decoded VIN is saved as a car, and the activity hands over to the
 * connected-car home and closes. Each scanner launch returns through onActivityResult, where the
 * request code decides which field is filled. A shared text watcher clears a field's error,
 * whether from validation or from a rejected lookup, as soon as the user edits that field.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.VinData;
import com.cydevo.preston.R;

import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import retrofit2.Response;
import prefs.PreferenceStore;
import app.util.AppHelper;
import app.util.AppHelper.RequestType;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.MyCarStorage;
import android.widget.Toast;
import network.ApiRequest;
import network.NetworkUtils;

/**
 * Acts as its own ApiResponseListener, so the lookup request started in submitForm reports back to
 * this instance.
 */
public class CCAddConnectedCar extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.vin)
    TextInputEditText etVin;

    @BindView(R.id.id)
    TextInputEditText etId;

    @BindView(R.id.vin_layout)
    TextInputLayout vinLayout;

    @BindView(R.id.id_layout)
    TextInputLayout idLayout;

    @BindView(R.id.submit_btn)
    Button btnSubmit;


    /**
     * Set to the activity itself in onCreate before setUpViews runs; every helper here reads it,
     * so that order must stay.
     */
    private Context context;
    /**
     * Becomes true on the first change to the VIN text, whether typed or filled from a scan
     * result, and is never reset in this class.
     */
    private boolean vinEdited;

    private void setUpViews() {
        loadBackground();
        setToolbarTitle();
        loadLogo();

        // One watcher serves both fields and tells them apart by comparing the Editable it
        // receives with each field's own Editable by reference, so an edit clears only the error
        // of the field it changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == etId.getEditableText()) {
                    clearLayoutError(idLayout);
                }
                if (s == etVin.getEditableText()) {
                    clearLayoutError(vinLayout);
                    vinEdited = true;
                }
            }
        };
        // Registration happens after ButterKnife has bound the views, since the watcher itself
        // reads etId and etVin.
        etVin.addTextChangedListener(textWatcher);
        etId.addTextChangedListener(textWatcher);

    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // The SHL preference is read as a string, not a boolean: only the exact text "true" picks
        // the bundled logo file, and a missing value or any other text uses the preferred dealer's
        // logo URL.
        String logoShl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if (logoShl != null) {
            if (logoShl.equals("true")) {
                ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
            } else {
                ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
            }
        } else {
            ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());

        }

    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.add_connected_car));
    }

    private void clearLayoutError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /**
     * The activity attaches to the context returned by LocaleWrapper.wrap, so every getString
     * here, including titles and error texts, resolves through that context's configuration.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onApiResponse(int statusCode, Response response, AppHelper.RequestType requestType, ApiError error) {
        // Only FETCH_VIN_INFO is handled; replies for any other request type are ignored.
        switch (requestType) {

            case FETCH_VIN_INFO:
                // The progress dialog is dismissed before the status is checked, so it closes
                // whether the lookup succeeded or not.
                AppHelper.dismissProgress();
                // Only status 1 reaches addCar; any other status leaves the form as it is and
                // shows no message.
                if (statusCode == 1) {
                    // A failure while reading or applying the body, for example a body of another
                    // type failing the cast, is caught and only printed.
                    try {
                        VinData vinData = (VinData) response.body();
                        addCar(vinData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.vin_scan)
    public void onVinScan(View v)
    {
        // Both scan buttons open the same scanner with the same SOURCE extra; only the request
        // code differs, and onActivityResult uses it to pick the field to fill.
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("SOURCE", "SOURCE_ADD_CONNECTED_CAR_ACTIVITY");
        startActivityForResult(intent, 19996);
    }

    @OnClick(R.id.id_scan)
    public void onIdScan(View v)
    {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("SOURCE", "SOURCE_ADD_CONNECTED_CAR_ACTIVITY");
        startActivityForResult(intent, 19997);
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmitBtn(View v) {
        // The device id is only checked once the VIN is valid
        boolean allValid = InputValidator.validateNotEmpty(etVin, vinLayout, getString(R.string.msg_enter_valid_vin))
                && InputValidator.validateNotEmpty(etId, idLayout, getString(R.string.please_enter_a_valid_device_id));

        // With both fields empty, only the VIN layout shows an error, because the second check is
        // skipped.
        if (allValid) {
            submitForm();
        }

    }

    /**
     * Looks the VIN up (the device id goes along); a VIN the server decodes becomes the default
     * car, and the connected-car home opens on it.
     */
    private void submitForm() {
        // Both values are trimmed before they are appended, so a VIN typed as " ABC1 " is sent as
        // v=ABC1; the string returned by BaseActivity.resolveUrl is the one requested.
        String url = BaseActivity.resolveUrl("https://api.vehicle-service.example/app/v1/GetVINInfo.aspx?a=SERVERID&v="
                + etVin.getText().toString().trim() + "&d=" + etId.getText().toString().trim(), context);
        // With no network, nothing is sent and no progress dialog appears, so onApiResponse is
        // never called for this attempt.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            new ApiRequest().execute(AppController.getInstance().getApiService().fetchVinInfo(url), null, RequestType.FETCH_VIN_INFO, this);
            // The dialog is shown after the request is handed to ApiRequest, and onApiResponse
            // dismisses it when the answer arrives.
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void addCar(VinData vinData) {
        // A reply that reached this point can still reject the VIN through its own status field;
        // any value other than 1 marks the VIN field and keeps the user on this screen.
        if (vinData.getStatus() != 1) {
            vinLayout.setErrorEnabled(true);
            vinLayout.setError(getString(R.string.msg_enter_valid_vin));
            return;
        }
        CarDetailsData car = new CarDetailsData();
        // The VIN saved is the trimmed text of the field, not a value from the reply; make, model
        // and year come from the reply.
        car.setVin(etVin.getText().toString().trim());
        car.setMake(vinData.getMake());
        car.setModel(vinData.getModel());
        car.setYear(vinData.getYear());
        // The name is the year and make joined by a space and then trimmed; for example, year
        // "2019" and make "Mk" give "2019 Mk", and an empty year gives just "Mk".
        car.setName((vinData.getYear() + " " + vinData.getMake()).trim());
        MyCarStorage.saveCar(context, car, true);
        startActivity(new Intent(context, CCHomeActivity.class));
        // finish removes this form from the back stack, so pressing Back on the home screen does
        // not return to it.
        finish();
    }

    /**
     * The scanner's text fills the VIN (request 19996) or the device id (19997).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, a null intent or a missing SCANNER_RESULT extra leaves both fields
        // unchanged. Setting the text fires the shared watcher, which clears that field's error
        // and, for the VIN, sets vinEdited.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("SCANNER_RESULT") != null) {
            if (requestCode == 19996) {
                etVin.setText(data.getStringExtra("SCANNER_RESULT"));
            } else if (requestCode == 19997) {
                etId.setText(data.getStringExtra("SCANNER_RESULT"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_add_connected_car_activity);
        context = this;
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and must precede setSupportActionBar and setUpViews, which use the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar created from the toolbar passed to
        // setSupportActionBar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setUpViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the Back key; every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
