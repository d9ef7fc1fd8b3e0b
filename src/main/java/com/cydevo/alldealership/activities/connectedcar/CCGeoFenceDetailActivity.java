/*
 * Shows one geofence on a Google map and lets the user cancel it. onCreate reads an optional
 * "home" extra into homeExtra, which picks HOME or INSTANT mode. It then sends the alerts request
 * and sets radiusMeters from the stored FENCE_RADIUS setting. The MANAGE_ALERTS reply goes through
 * onApiResponse to handleAlerts, which copies the matching alert's ID and coordinates into fields
 * and asks the map fragment for its map; onMapReady then draws the fence from those fields. The
 * cancel button sends a delete request for fenceId, and a successful CANCEL_FENCE reply opens
 * CCGeoFenceActivity and finishes this screen.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.ManageAlertsData;
import com.cydevo.alldealership.modelapi.GeoFenceResponse;
import com.cydevo.alldealership.modelapi.ManageAlertsResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import errors.ApiError;

import locale.LocaleWrapper;

import java.util.ArrayList;

import listeners.ApiResponseListener;

import network.ApiRequest;
import network.NetworkUtils;

import retrofit2.Response;

import prefs.PreferenceStore;

public class CCGeoFenceDetailActivity extends AppCompatActivity implements ApiResponseListener, OnMapReadyCallback {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.selected_fence_radius_tv)
    TextView fenceRadius;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.instant_tv)
    TextView instantTv;
    @BindView(R.id.home_tv)
    TextView homeTv;
    private Context context;
    /**
     * Holds the ID of the alert shown on the map; it stays empty until handleAlerts finds a match,
     * so a cancel sent before that carries an empty fenceid parameter.
     */
    private String fenceId = "";
    private double latitude;
    private double longitude;
    private GoogleMap map;
    /**
     * Null means INSTANT mode and any non-null value means HOME mode; it decides which alert type
     * handleAlerts accepts and which extras the cancel reply passes on.
     */
    private String homeExtra;
    String markerTitle;
    /**
     * Stays 0 unless FENCE_RADIUS holds "1" to "5", in which case the circle is drawn with zero
     * radius.
     */
    private int radiusMeters;

    private void setUpViews() {
        loadBackground();
        setToolbarTitle();
        fetchVehicleAlerts();
        // Only one of the two labels is visible, matching the alert type that handleAlerts will
        // look for.
        if (homeExtra != null) {
            instantTv.setVisibility(View.GONE);
            homeTv.setVisibility(View.VISIBLE);


        } else {
            instantTv.setVisibility(View.VISIBLE);
            homeTv.setVisibility(View.GONE);
        }

    }

    private void fetchVehicleAlerts() {
        String detailURL = "https://api.fleetlink.example/app/v1/conx/GetVehicleAlertsCC.aspx?mode=json&a=SERVERID";
        requestManageAlerts(BaseActivity.resolveUrl(detailURL, this.context));
    }

    /**
     * With no network this only shows a toast: no request is sent and no progress is shown. The
     * progress shown after dispatch is dismissed in onApiResponse.
     */
    private void requestManageAlerts(String url) {
        AppHelper.hideKeyboard(this.context);
        if (NetworkUtils.getInstance().isNetworkAvailable(this.context)) {
            Log.d("vehicleStatus", "URL " + url);
            new ApiRequest().execute(AppController.getInstance().getApiService().manageAlertInfo(url), null, AppHelper.RequestType.MANAGE_ALERTS, this);
            AppHelper.showProgress(this.context, getString(R.string.please_wait), false);
            return;
        }
        Toast.makeText(this.context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }



    @OnClick(R.id.cancel_btn)
    public void onClickCancelBtn(View view) {
        cancelGeoFence();
    }

    /**
     * Sends the fence ID as a query parameter on the delete request; the reply comes back in
     * onApiResponse as CANCEL_FENCE.
     */
    private void cancelGeoFence() {
        String customerId = (String) PreferenceStore.get(this.context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        String detailURL = "https://api.fleetlink.example/app/v1/conx/DelVehicleFence.aspx?a=SERVERID&fenceid=" + this.fenceId;
        Log.d("vehicleStatus", "vehicleStatus URL" + detailURL);
        String url = BaseActivity.resolveUrl(detailURL, this.context);
        Log.d("vehicleStatus", "vehicleStatus URL after url update: " + url);
        requestCancelFence(url);
    }

    private void requestCancelFence(String url) {
        AppHelper.hideKeyboard(this.context);
        if (NetworkUtils.getInstance().isNetworkAvailable(this.context)) {
            Log.d("vehicleStatus", "URL " + url);
            new ApiRequest().execute(AppController.getInstance().getApiService().cancelGeoFenceInfo(url), null, AppHelper.RequestType.CANCEL_FENCE, this);
            AppHelper.showProgress(this.context, getString(R.string.please_wait), false);
            return;
        }
        Toast.makeText(this.context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the fence ID and position from the alert whose type matches the mode: "INSTANT" when
     * homeExtra is null and "HOME" otherwise. Alerts of other types are skipped. If several alerts
     * match, each one starts a new map load, and the last match leaves its values in the fields.
     */
    private void handleAlerts(ArrayList<ManageAlertsData> manageAlert) {
        // A null alert type or an unparseable coordinate throws here, and the catch block stops
        // the loop. Matches already handled keep their values, and later alerts are never read.
        try {
            if (ListUtils.isNotEmpty(manageAlert) && manageAlert.size() > 0) {
                for (int i = 0; i < manageAlert.size(); i++) {
                    ManageAlertsData item = manageAlert.get(i);
                    if (item.getAlertType().equals("INSTANT") && this.homeExtra == null) {
                        this.fenceId = item.getAlertID();
                        this.latitude = Double.parseDouble(item.getLatitude());
                        this.longitude = Double.parseDouble(item.getLongitude());
                        Log.d("Current_Fence_Location", "Getting current location Latitude from Alerts: " + this.latitude);
                        Log.d("Current_Fence_Location", "Getting current location Longitude from Alerts: " + this.longitude);
                        loadMapFragment();
                    }
                    if (item.getAlertType().equals("HOME") && this.homeExtra != null) {
                        this.fenceId = item.getAlertID();
                        this.latitude = Double.parseDouble(item.getLatitude());
                        this.longitude = Double.parseDouble(item.getLongitude());
                        Log.d("Current_Fence_Location", "Getting current location Latitude from Alerts: " + this.latitude);
                        Log.d("Current_Fence_Location", "Getting current location Longitude from Alerts: " + this.longitude);
                        loadMapFragment();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * getMapAsync does not return a map. It calls onMapReady later, and that callback draws from
     * the fields handleAlerts has just set.
     */
    private void loadMapFragment() {
        MapFragment mMapFragment;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mMapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        } else {
            mMapFragment = null;
        }
        mMapFragment.getMapAsync(this);
    }

    private void addFenceToMap() {
        // The fields start at 0.0, so a zero in either coordinate is taken to mean no position was
        // received. The map is left empty and only a toast is shown.
        if (this.latitude == 0.0d || this.longitude == 0.0d) {
            Toast.makeText(this.context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        this.map.addMarker(new MarkerOptions().position(latLng).title(this.markerTitle).anchor(0.5f, 0.5f));
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(this.latitude, this.longitude));
        circleOptions.radius(this.radiusMeters);
        // The colours are ARGB ints with the same colour bytes. The fill's alpha byte (0x33) is
        // lower than the stroke's (0x99), so the circle's inside is more transparent than its
        // edge.
        circleOptions.strokeColor(0x9900FF00);
        circleOptions.fillColor(0x3300FF00);
        this.map.addCircle(circleOptions);
        // Zoom level 16 centres the camera on the marker at street scale.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText("Geofence");
    }

    /**
     * Called from the request in loadMapFragment. The map is stored in a field before drawing
     * because addFenceToMap reads it from there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.getUiSettings().setCompassEnabled(true);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        addFenceToMap();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles both requests this screen sends and tells them apart by requestType. Each branch
     * dismisses the progress dialog that was shown when the request went out.
     */
    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case MANAGE_ALERTS:
                AppHelper.dismissProgress();
                // Only status 1 reads the body. Any other MANAGE_ALERTS status just closes the
                // progress dialog and shows nothing.
                if (status == 1) {
                    try {
                        ManageAlertsResponse resp = (ManageAlertsResponse) response.body();
                        Log.d("getPointers", "status = " + status);
                        // A "success" reply with an empty or null alert list shows the no-fence
                        // toast and leaves the map empty. A non-success reply shows the server's
                        // own message.
                        if (resp.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(resp.getManageAlert())) {
                                handleAlerts(resp.getManageAlert());
                                return;
                            }
                            Toast.makeText(this.context, getString(R.string.no_fence_data), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(this.context, resp.getMessage(), Toast.LENGTH_LONG).show();
                        Log.d("getPointers", "error Msg" + resp.getMessage());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            case CANCEL_FENCE:
                AppHelper.dismissProgress();
                // A refused or failed cancel keeps the user here, since the fence still exists.
                if (status != 1 || !"success".equalsIgnoreCase(((GeoFenceResponse) response.body()).getStatus())) {
                    Toast.makeText(this.context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                // In HOME mode the next screen gets the same "alerts" extra that the list screen
                // sends for its home entry.
                if (this.homeExtra != null) {
                    Intent resultIntent = new Intent(this.context, CCGeoFenceActivity.class);
                    resultIntent.putExtra("alerts", "alerts");
                    startActivity(resultIntent);
                    finish();
                } else {
                    startActivity(new Intent(this.context, CCGeoFenceActivity.class));
                    finish();
                }
                Toast.makeText(this.context, getString(R.string.geofence_is_canceled), Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_geo_fence_detail_activity);
        this.context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // getString returns null when the "home" key is missing, so homeExtra stays null and
        // INSTANT mode is used.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.homeExtra = getIntent().getExtras().getString("home");
        }
        // setUpViews sends the alerts request before radiusMeters is set below. The radius is read
        // only when onMapReady runs, after the reply has arrived.
        setUpViews();
        String fenceRadiusValue = (String) PreferenceStore.get(this.context, "FENCE_RADIUS", null, PreferenceStore.PrefType.STRING);
        if (fenceRadiusValue != null) {
            fenceRadius.setText(fenceRadiusValue);
            // Each step of the setting adds about 1609 meters, rounded: "1" gives 1609, "3" gives
            // 4828 and "5" gives 8046. Any other stored text is still shown in the label but
            // leaves the radius at 0.
            switch (fenceRadiusValue) {
                case "1":
                    this.radiusMeters = 1609;
                    return;
                case "2":
                    this.radiusMeters = 3219;
                    return;
                case "3":
                    this.radiusMeters = 4828;
                    return;
                case "4":
                    this.radiusMeters = 6437;
                    return;
                case "5":
                    this.radiusMeters = 8046;
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. Other menu items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
