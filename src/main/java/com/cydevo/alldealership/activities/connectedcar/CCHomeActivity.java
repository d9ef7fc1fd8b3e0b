/*
 * Shows the connected-car home screen: it fills the header, labels the vehicle from the locally
 * stored car list, and asks the server for the vehicle's status. The status reply comes back
 * through onApiResponse. There the first status entry's coordinates are saved to preferences and
 * copied into the latitude and longitude fields, and only then is the map fragment asked for its
 * map. onMapReady configures the map and places a marker from those fields, so the coordinates
 * must be set before initMap runs. Four tappable views open the geofence, alerts, trip history and
 * vehicle status screens.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.VehicleStatusData;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.MyCarStorage;

import locale.LocaleWrapper;

import java.util.ArrayList;

import listeners.ApiResponseListener;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import retrofit2.Response;

import prefs.PreferenceStore;

public class CCHomeActivity extends AppCompatActivity implements ApiResponseListener, OnMapReadyCallback {

  @BindView(R.id.background)
  AppCompatImageView ivBackground;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.logo)
  AppCompatImageView ivLogo;

  @BindView(R.id.submit_btn)
  Button btnSubmit;

  @BindView(R.id.alert_icon)
  ImageView alertIcon;

  @BindView(R.id.trip_history_icon)
  ImageView tripHistoryIcon;

  @BindView(R.id.vehicle_status_icon)
  ImageView vehicleStatusIcon;

  @BindView(R.id.vehicle_id)
  TextView vehicleId;

  @BindView(R.id.vehicle_vin)
  TextView vehicleVin;

  /**
   * Set to this activity in onCreate before setupViews runs, because every helper below passes it
   * on for toasts, preferences and image loading.
   */
  private Context context;

  /**
   * All four steps use views bound by ButterKnife, so this must run after bind in onCreate; the
   * network request in loadVehicleStatus is started last.
   */
  private void setupViews() {
    loadBackground();
    setToolbarTitle();
    loadLogo();
    loadVehicleStatus();
  }

  private void loadVehicleStatus(){
    String carVins="";
    String name="";
    ArrayList<CarDetailsData> carList = MyCarStorage.getCarList(context);
    // The null check is part of the loop condition, so a null list skips the loop and the request
    // below still goes out. Each car with a non-empty VIN overwrites both labels, so the last such
    // car in the list is the one shown.
    for(int x=0;carList!=null && x<carList.size();x++){
      CarDetailsData car = carList.get(x);
      if(ListUtils.isNotEmpty(car.getVin())){
        String vin = car.getVin();
        name =car.getName();
        vehicleId.setText(name);
        vehicleVin.setText(vin);

        // Builds a comma-separated VIN string: for VINs A then B, carVins goes from empty to "A"
        // to "A,B".
        if(carVins.equals("")){
          carVins = carVins + vin;
          Log.d("vehicleStatus","CarVin: "+ carVins);
        }else {
          carVins = carVins + "," + vin;
          Log.d("vehicleStatus","CarVin: "+ carVins);
        }
      }
    }

    // Get Customer id
    String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

    StringBuilder vehicleStatus = new StringBuilder();
    vehicleStatus.append("https://api.carlink.example/app/v1/conx/GetVehicleStatus.aspx");
    vehicleStatus.append("?mode=json&a=SERVERID");
    Log.d("vehicleStatus","vehicleStatus URL" +vehicleStatus.toString());
    // The fixed request URL goes through BaseActivity.resolveUrl before sending; the two log lines
    // show it before and after.
    String vehicleStatusUrl = BaseActivity.resolveUrl(
            vehicleStatus.toString(), context);
    Log.d("vehicleStatus","vehicleStatus URL after url update: "+ vehicleStatusUrl);

    requestVehicleStatus(vehicleStatusUrl);
  }

  private void requestVehicleStatus(String url) {
    AppHelper.hideKeyboard(context);
    // With no network only a toast is shown, so no progress dialog opens and no request is made
    // that could reach onApiResponse.
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      Log.d("vehicleStatus","URL "+url);
      // Tagging the call with GET_VEHICLE_STATUS and passing this activity as listener routes the
      // result to the matching case in onApiResponse, which also dismisses the progress dialog
      // shown next.
      new ApiRequest().execute(AppController.getInstance().getApiService()
              .myVehicleStatus(url), null, AppHelper.RequestType.GET_VEHICLE_STATUS, this);
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  private void loadBackground() {
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
  }

  private void loadLogo() {
    String shl = (String) PreferenceStore.get(context, "SHL", null,
            PreferenceStore.PrefType.STRING);
    // A stored "true" selects the bundled logoXHD.png; any other value, or no value at all, falls
    // back to the preferred dealer's logo URL from AppConfig.
    if (shl != null) {
      if (shl.equals("true")) {
        ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
      } else {
        ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
      }
    } else {
      ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
    }
  }

  /**
   * Both start at 0.0 and are set only in saveVehicleLocation; moveCameraToVehicle treats 0.0 as
   * no location.
   */
  double latitude;
  double longitude;
  private GoogleMap googleMap;
  String markerTitle;

  /**
   * Finds the map fragment in the layout and requests its map asynchronously, and onMapReady
   * receives it. It is called only after the coordinates are stored, so the camera move has data.
   */
  private void initMap() {
    MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
  }


  @Override
  public void onMapReady(GoogleMap googleMap) {

    // Kept in the field because moveCameraToVehicle reads googleMap from the field rather than
    // from this parameter.
    this.googleMap = googleMap;
    googleMap.getUiSettings().setCompassEnabled(true);
    googleMap.getUiSettings().setZoomControlsEnabled(true);
    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    moveCameraToVehicle();
  }

  private void moveCameraToVehicle() {
    // A coordinate of exactly 0.0 on either axis counts as missing, so a point on the equator or
    // the prime meridian also shows the not-available toast instead of a marker.
    if ((latitude != 0.0) && (longitude != 0.0)) {
      LatLng latLng = new LatLng(latitude, longitude);
      // Anchor 0.5, 0.5 centres the marker icon on the position; the camera then moves there at
      // zoom level 16.
      MarkerOptions options = new MarkerOptions()
              .position(latLng)
              .title(markerTitle)
              .anchor(0.5f, 0.5f);
      googleMap.addMarker(options);
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    } else {
      Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
    }
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.connected_car));
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Every getString in this activity resolves through this wrapped base context.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  private void saveVehicleLocation(ArrayList<VehicleStatusData> vehicleStatusList) {

    try {
      // Only the first status entry is used; any later entries are ignored.
      if (ListUtils.isNotEmpty(vehicleStatusList) && vehicleStatusList.size() > 0) {
        VehicleStatusData vehicleStatusData = vehicleStatusList.get(0);

        String currentLatitude = vehicleStatusData.getCurrentLatitude();
        // The raw strings are saved before parsing, so a value that fails to parse is still stored
        // under CURRENT_LAT and CURRENT_LOG even though the map is not opened.
        PreferenceStore.put(context, "CURRENT_LAT", currentLatitude, PreferenceStore.PrefType.STRING);
        Log.d("Current_Location","Setting Time(After converting to string): "+currentLatitude);
        String currentLongitude = vehicleStatusData.getCurrentLongitude();
        PreferenceStore.put(context, "CURRENT_LOG", currentLongitude, PreferenceStore.PrefType.STRING);
        Log.d("Current_Location","Setting Time(After converting to string): "+currentLongitude);
        // parseDouble throws on null or non-numeric text. The catch below then swallows the error,
        // initMap is skipped, and the fields keep their previous values.
        latitude = Double.parseDouble(vehicleStatusData.getCurrentLatitude());
        longitude = Double.parseDouble(vehicleStatusData.getCurrentLongitude());
        initMap();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onApiResponse(int status, Response<?> result, AppHelper.RequestType
          requestCode, ApiError error) {
    switch (requestCode) {
      case GET_VEHICLE_STATUS: {
        AppHelper.dismissProgress();
        // Any status other than 1 only dismisses the progress dialog; no message is shown.
        if (status == 1) {
          try {
            Log.d("getPointers","status2 = "+status);
            // A null body makes getStatus throw, which lands in the catch and shows the generic
            // error toast.
            VehicleStatusResponse vehicleStatusResponse = (VehicleStatusResponse) result.body();
            Log.d("getPointers","status = "+status);
            // The comparison ignores case, so "Success" and "SUCCESS" also pass.
            if (vehicleStatusResponse.getStatus().equalsIgnoreCase("success")) {
              if (ListUtils.isNotEmpty(vehicleStatusResponse.getVehicleStatusList())) {
                Log.d("getPointers","status3 = "+status);
                saveVehicleLocation(vehicleStatusResponse.getVehicleStatusList());
              } else {
                Toast.makeText(context, "Trip History Empty", Toast.LENGTH_LONG).show();
              }
            } else {
              Toast.makeText(context, vehicleStatusResponse.getMessage(), Toast.LENGTH_LONG).show();
            }

          } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }
        }
        break;
      }

    }
  }



  /**
   * These handlers are wired in CCHomeActivity_ViewBinding, which debounces rapid clicks.
   */
  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    Intent intent = new Intent(context, CCGeoFenceActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.alert_icon)
  public void onClickAlertBtn(View view) {
    Intent intent = new Intent(context, CCAlertsActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.trip_history_icon)
  public void onClickTripBtn(View view) {
    Intent intent = new Intent(context, CCTripHistoryActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.vehicle_status_icon)
  public void onClickStatusBtn(View view) {
    Intent intent = new Intent(context, CCVehicleStatusActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cc_home_activity);

    context = this;
    // Binding must come before setSupportActionBar and setupViews, both of which use bound views.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these calls
    // must follow it.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up arrow acts like the back button and returns to the previous screen in
        // the back stack.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }


  @Override
  protected void onStart() {
    super.onStart();

  }
}
