/*
 * Fetches the vehicle's status over the network and shows it. onCreate binds the views and calls
 * setUpViews, which calls loadVehicleStatus. That method resolves the endpoint URL, switches to
 * the loading state and hands the call to ApiRequest with this activity as the listener. The reply
 * comes back through onApiResponse, which shows the first status entry via showStatus, or else an
 * empty or error state through AppHelper.updateStateView. Every image goes through loadIcon, so an
 * absent URL leaves its view blank.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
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

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.VehicleStatusData;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import errors.ApiError;

import listeners.ApiResponseListener;

import locale.LocaleWrapper;

import network.ApiRequest;
import network.NetworkUtils;

import retrofit2.Response;

/**
 * The vehicle's status from the server's first status entry: its map, whether it runs, its fuel
 * and battery levels, its active codes and its place.
 */
public class CCVehicleStatusActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.image)
    AppCompatImageView ivMap;
    @BindView(R.id.running_icon)
    AppCompatImageView ivRunning;
    @BindView(R.id.running_tv)
    TextView tvRunning;
    @BindView(R.id.fuel_icon)
    AppCompatImageView ivFuel;
    @BindView(R.id.fuel_tv)
    TextView tvFuel;
    @BindView(R.id.battery_icon)
    AppCompatImageView ivBattery;
    @BindView(R.id.battery_tv)
    TextView tvBattery;
    @BindView(R.id.codes_icon)
    AppCompatImageView ivCodes;
    @BindView(R.id.codes_tv)
    TextView tvCodes;
    @BindView(R.id.location_tv)
    TextView tvLocation;

    /**
     * Set in onCreate before setUpViews; every later call relies on it.
     */
    private Context context;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_vehicle_status));
        btnEmpty.setVisibility(View.GONE);
        btnError.setVisibility(View.GONE);
        loadVehicleStatus();
    }

    private void loadVehicleStatus() {
        // The template goes through BaseActivity.resolveUrl before use, and the logged value is
        // the URL that is actually requested.
        String url = BaseActivity.resolveUrl("https://api.carlink.example/app/v1/conx/GetVehicleStatus.aspx?mode=json&a=SERVERID", context);
        Log.d("vehicleStatus", "URL " + url);
        // Without a connection no request is made. A toast and the error state with code 1 both
        // show the no-internet text, and the screen stays there because the retry buttons are
        // hidden.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            // GET_VEHICLE_STATUS is the request type that onApiResponse switches on, so the reply
            // is routed back to the matching case.
            new ApiRequest().execute(AppController.getInstance().getApiService().myVehicleStatus(url), null,
                    AppHelper.RequestType.GET_VEHICLE_STATUS, this);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
            AppHelper.updateStateView(multiStateView, 1, tvError, getString(R.string.error_no_internet));
        }
    }

    private void showStatus(VehicleStatusData status) {
        loadIcon(ivMap, status.getUrlStaticMap());
        loadIcon(ivRunning, status.getVehicleRunningImage());
        loadIcon(ivFuel, status.getFuelLevelIcon());
        loadIcon(ivBattery, status.getBatteryLevelIcon());
        loadIcon(ivCodes, status.getActiveCodesIcon());
        // Each label fills a format string. The fuel and battery numbers are turned into text with
        // String.valueOf first.
        tvRunning.setText(getString(R.string.cc_status_running, status.getVehicleRunning()));
        tvFuel.setText(getString(R.string.cc_status_fuel, String.valueOf(status.getFuelLevel())));
        tvBattery.setText(getString(R.string.cc_status_battery, String.valueOf(status.getBatteryLevel())));
        tvCodes.setText(getString(R.string.cc_status_codes, status.getActiveCodes()));
        // The location shows only when both coordinates are non-empty. For example, a latitude
        // with an empty longitude shows the not-available text.
        if (ListUtils.isNotEmpty(status.getCurrentLatitude()) && ListUtils.isNotEmpty(status.getCurrentLongitude())) {
            tvLocation.setText(getString(R.string.cc_fence_location, status.getCurrentLatitude(), status.getCurrentLongitude()));
        } else {
            tvLocation.setText(getString(R.string.location_not_available));
        }
        // The content state is set last, after every view has its value.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    // Picasso refuses an empty path, so a missing image leaves the view empty.
    private void loadIcon(AppCompatImageView imageView, String url) {
        if (ListUtils.isNotEmpty(url)) {
            ImageHelper.loadImage(context, imageView, url);
        }
    }

    @Override
    public void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case GET_VEHICLE_STATUS:
                // Only status 1 leads to reading the body; any other value shows the generic error
                // with code 4.
                if (status == 1) {
                    // The catch turns any failure while reading the reply, such as a null body or
                    // a null status string, into the generic error instead of a crash.
                    try {
                        VehicleStatusResponse statusResponse = (VehicleStatusResponse) response.body();
                        // The status word is compared ignoring case, so "Success" counts too. Any
                        // other word shows the server's own message as the error text.
                        if (statusResponse.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(statusResponse.getVehicleStatusList())) {
                                // Only the first entry is shown; with three entries, the second
                                // and third are ignored.
                                showStatus(statusResponse.getVehicleStatusList().get(0));
                            } else {
                                AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.cc_no_vehicle_status));
                            }
                        } else {
                            AppHelper.updateStateView(multiStateView, 4, tvError, statusResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_something_wrong));
                    }
                } else {
                    AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_something_wrong));
                }
                break;
            // Replies for any other request type are ignored.
            default:
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context applies LocaleWrapper's locale before any string resource is
        // read.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_vehicle_status_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
