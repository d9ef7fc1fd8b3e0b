/*
 * onCreate binds the views, reads the alerts extra and calls setUpViews, which fills the name and
 * location texts, loads latitude and longitude from preferences and fills the radius spinner. A
 * tap on the set button builds the fence request from those fields and the spinner's choice, and
 * requestSetFence sends it while a progress dialog shows. onApiResponse handles only SET_FENCE. It
 * saves the radius field stored at tap time, so that field must be set before the request goes
 * out.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.modelapi.GeoFenceResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import errors.ApiError;

import listeners.ApiResponseListener;

import locale.LocaleWrapper;

import network.ApiRequest;
import network.NetworkUtils;

import prefs.PreferenceStore;

import retrofit2.Response;

/**
 * Sets a geofence around the vehicle's last known place (the CURRENT_LAT and CURRENT_LOG
 * preferences that the connected-car home stores). Without the "alerts" extra the fence is the
 * instant one; with it the fence is the home one, and any value other than "alerts" is the name the
 * user gave it. The chosen radius in miles is kept as FENCE_RADIUS, which the detail screen reads.
 */
public class CCGeoFenceActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.fence_name_tv)
    TextView fenceNameTv;
    @BindView(R.id.fence_location_tv)
    TextView fenceLocationTv;
    @BindView(R.id.fence_radius_spinner)
    AppCompatSpinner radiusSpinner;
    @BindView(R.id.set_btn)
    Button setBtn;

    /**
     * Set to this activity in onCreate before setUpViews runs. The helpers and toasts below use
     * it.
     */
    private Context context;
    /**
     * The "alerts" extra: null for the instant fence, "alerts" for the home fence, else a name.
     */
    private String alertsExtra;
    /**
     * Read once in setUpViews. onClickSetBtn refuses to send while either one fails the emptiness
     * check.
     */
    private String latitude;
    private String longitude;
    /**
     * The spinner value at the last set tap. onApiResponse stores this value, not the spinner's
     * current choice.
     */
    private String radius;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_geofence));

        // Example: no extra gives the instant title, "alerts" gives the home title, and "Work"
        // shows Work itself.
        if (alertsExtra == null) {
            fenceNameTv.setText(getString(R.string.cc_instant_geofence));
        } else if (alertsExtra.equals("alerts")) {
            fenceNameTv.setText(getString(R.string.cc_home_geofence));
        } else {
            fenceNameTv.setText(alertsExtra);
        }

        latitude = (String) PreferenceStore.get(context, "CURRENT_LAT", null, PreferenceStore.PrefType.STRING);
        longitude = (String) PreferenceStore.get(context, "CURRENT_LOG", null, PreferenceStore.PrefType.STRING);
        // onClickSetBtn runs the same pair of checks, so a screen showing the unavailable text
        // never sends a request.
        if (ListUtils.isNotEmpty(latitude) && ListUtils.isNotEmpty(longitude)) {
            fenceLocationTv.setText(getString(R.string.cc_fence_location, latitude, longitude));
        } else {
            fenceLocationTv.setText(getString(R.string.location_not_available));
        }

        String[] radiusValues = getResources().getStringArray(R.array.cc_fence_radius);
        ArrayAdapter<String> radiusAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, radiusValues);
        radiusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        radiusSpinner.setAdapter(radiusAdapter);
        // The last radius used stays selected.
        String storedRadius = (String) PreferenceStore.get(context, "FENCE_RADIUS", null, PreferenceStore.PrefType.STRING);
        // There is no break, so with duplicate entries the last match wins. With no stored radius
        // (null), nothing matches and the spinner keeps its default selection.
        for (int i = 0; i < radiusValues.length; i++) {
            if (radiusValues[i].equals(storedRadius)) {
                radiusSpinner.setSelection(i);
            }
        }
    }

    @OnClick(R.id.set_btn)
    public void onClickSetBtn(View view) {
        if (!ListUtils.isNotEmpty(latitude) || !ListUtils.isNotEmpty(longitude)) {
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        // getSelectedItem returns the string from radiusValues at the chosen position, so the
        // radius goes into the query exactly as the array spells it.
        radius = (String) radiusSpinner.getSelectedItem();
        StringBuilder fenceUrl = new StringBuilder();
        fenceUrl.append("https://api.fleetlink.example/app/v1/conx/SetVehicleFence.aspx?a=SERVERID");
        // Any non-null extra, a user's name included, makes the fence type HOME.
        fenceUrl.append("&t=").append(alertsExtra == null ? "INSTANT" : "HOME");
        fenceUrl.append("&radius=").append(radius);
        fenceUrl.append("&lat=").append(latitude).append("&lon=").append(longitude);
        // Only a user-given name is sent. Uri.encode percent-encodes it so spaces or ampersands
        // cannot split the query; for example, "My Work" becomes My%20Work.
        if (alertsExtra != null && !alertsExtra.equals("alerts")) {
            fenceUrl.append("&name=").append(Uri.encode(alertsExtra));
        }
        // The URL that is logged and sent is the one resolveUrl returns.
        String url = BaseActivity.resolveUrl(fenceUrl.toString(), context);
        Log.d("geoFence", "SetVehicleFence URL " + url);
        requestSetFence(url);
    }

    private void requestSetFence(String url) {
        AppHelper.hideKeyboard(context);
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The progress dialog is shown after the call is queued. The SET_FENCE branch of
            // onApiResponse dismisses it on both success and failure.
            new ApiRequest().execute(AppController.getInstance().getApiService().setGeoFenceInfo(url), null, AppHelper.RequestType.SET_FENCE, this);
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On success the radius is kept and the fence's detail opens: the home one (the detail's
     * "home" extra) for a home or named fence, the instant one otherwise.
     */
    @Override
    public void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case SET_FENCE:
                AppHelper.dismissProgress();
                // The cast assumes a SET_FENCE body is a GeoFenceResponse. The body is read only
                // when status is 1, because && stops at a failed first test.
                if (status == 1 && "success".equalsIgnoreCase(((GeoFenceResponse) response.body()).getStatus())) {
                    // The radius is saved only on success, so setUpViews preselects it next time.
                    PreferenceStore.put(context, "FENCE_RADIUS", radius, PreferenceStore.PrefType.STRING);
                    Intent intent = new Intent(context, CCGeoFenceDetailActivity.class);
                    // A named fence passes its name as the home extra, not "alerts".
                    if (alertsExtra != null) {
                        intent.putExtra("home", alertsExtra);
                    }
                    startActivity(intent);
                    // finish removes this screen, so back from the detail does not return to the
                    // setup form.
                    finish();
                } else {
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context becomes the base, so every getString here resolves through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_geo_fence_activity);
        context = this;
        // Binding must come before setUpViews, which writes to the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // Without extras, alertsExtra stays null, which selects the instant fence.
        if (getIntent() != null && getIntent().getExtras() != null) {
            alertsExtra = getIntent().getExtras().getString("alerts");
        }
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
