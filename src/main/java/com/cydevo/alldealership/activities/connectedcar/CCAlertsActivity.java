/*
 * On create, loadAlerts asks the server for the vehicle's alerts and shows the loading state;
 * offline, it shows what AlertsStorage holds. onApiResponse rewrites that store from a successful
 * answer, and showAlerts then reads it back. So the list on screen always comes from storage,
 * never straight from the response. Errors appear in the state view's error text, and the two
 * buttons, wired by ButterKnife's @OnClick, open the alert settings and the geofence list.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.modelapi.AlertsResponse;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AlertsStorage;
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
 * The vehicle's alerts, fetched from the server and kept through AlertsStorage. Its buttons open
 * the alert settings and the geofence list.
 */
public class CCAlertsActivity extends AppCompatActivity implements ApiResponseListener {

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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.manage_alerts_btn)
    Button manageAlertsBtn;
    @BindView(R.id.geo_fence_btn)
    Button geoFenceBtn;

    private Context context;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_alerts));
        // The state view's own buttons are hidden, so an error offers no retry here.
        btnEmpty.setVisibility(View.GONE);
        btnError.setVisibility(View.GONE);
        loadAlerts();
    }

    private void loadAlerts() {
        String url = "https://api.carlink.example/app/v1/conx/GetVehicleAlerts.aspx?mode=json&a=SERVERID";
        // The address passes through BaseActivity.resolveUrl, and the resolved form is what gets
        // logged.
        url = BaseActivity.resolveUrl(url, context);
        Log.d("alerts", "Alerts URL " + url);
        AppHelper.hideKeyboard(context);
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The loading state shows until onApiResponse replaces it with the list, the empty
            // text or an error.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            new ApiRequest().execute(AppController.getInstance().getApiService().myVehicleAlerts(url), null,
                    AppHelper.RequestType.GET_ALERTS, this);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
            // Offline, the alerts kept from the last answer are shown.
            showAlerts();
        }
    }

    private void showAlerts() {
        // Read back on every call, so this shows whatever the last save left, including after an
        // offline start.
        ArrayList<AlertsData> alerts = AlertsStorage.loadAlerts(context);
        if (ListUtils.isNotEmpty(alerts)) {
            // A fresh adapter is set on every call rather than an existing one being refreshed.
            recyclerView.setAdapter(new CCAlertsRecyclerAdapter(context, alerts));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.cc_no_alerts));
        }
    }

    /**
     * A successful answer replaces the kept alerts; the stored list is blanked first, because
     * AlertsStorage.saveAlerts appends to what it holds.
     */
    @Override
    public void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case GET_ALERTS:
                // Only status 1 reads the body. Any other status shows the generic error, and the
                // stored alerts aren't shown.
                if (status == 1) {
                    try {
                        AlertsResponse alertsResponse = (AlertsResponse) response.body();
                        // A null body, a body of another type or a null status lands in the catch
                        // below.
                        if (alertsResponse.getStatus().equalsIgnoreCase("success")) {
                            PreferenceStore.put(context, "ALERT_LIST", "", PreferenceStore.PrefType.STRING);
                            // A success with no alerts leaves the store blank, so showAlerts then
                            // shows the no-alerts text.
                            if (ListUtils.isNotEmpty(alertsResponse.getAlertList())) {
                                AlertsStorage.saveAlerts(context, alertsResponse.getAlertList());
                            }
                            showAlerts();
                        } else {
                            // The server's own message is shown as the error text.
                            AppHelper.updateStateView(multiStateView, 4, tvError, alertsResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_something_wrong));
                    }
                } else {
                    AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_something_wrong));
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.manage_alerts_btn)
    public void onClickManageAlertsBtn(View view) {
        startActivity(new Intent(context, CCManageAlertsActivity.class));
    }

    @OnClick(R.id.geo_fence_btn)
    public void onClickGeoFenceBtn(View view) {
        startActivity(new Intent(context, CCGeoFenceListActivity.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Strings read on this screen come through the locale-wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_alerts_activity);
        // Set first, because setUpViews and the request's callbacks use it.
        context = this;
        // Binding after setContentView both finds the views and wires the @OnClick buttons.
        // setUpViews, which starts the request, runs only once both are done.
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
                // The toolbar's up arrow acts as Back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
