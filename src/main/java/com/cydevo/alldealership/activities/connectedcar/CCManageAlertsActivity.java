/*
 * Lets the user view and change the connected car's alerts. On creation it registers itself as the
 * change listener of six switches and then requests the current alerts. onApiResponse stores the
 * reply in manageAlertsResponse, and applyAlerts sets each switch and the speed and fuel text
 * fields from it. After that load, switching an alert on sends a set request, and switching it off
 * sends a delete for the loaded alert with the matching type. Pressing Done in the speed or fuel
 * field sends that field's value. Deletes find alert ids in the stored response through the type
 * saved as each switch's tag.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.ManageAlertsData;
import com.cydevo.alldealership.modelapi.ManageAlertsResponse;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import java.util.ArrayList;

import listeners.ApiResponseListener;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import retrofit2.Response;

import prefs.PreferenceStore;

public class CCManageAlertsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        ApiResponseListener {

  @BindView(R.id.background)
  AppCompatImageView ivBackground;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.home_fence)
  RelativeLayout homeFence;

  @BindView(R.id.max_speed)
  SwitchCompat maxSpeed;

  @BindView(R.id.hard_brake)
  SwitchCompat hardBrake;

  @BindView(R.id.hard_accel)
  SwitchCompat hardAccel;

  @BindView(R.id.low_fuel)
  SwitchCompat lowFuel;

  @BindView(R.id.low_battery)
  SwitchCompat lowBattery;

  @BindView(R.id.engine_light)
  SwitchCompat engineLight;

  @BindView(R.id.enter_speed_et)
  TextInputEditText speedEt;

  @BindView(R.id.enter_speed_layout)
  TextInputLayout speedLayout;

  @BindView(R.id.enter_fuel_et)
  TextInputEditText fuelEt;

  @BindView(R.id.enter_fuel_layout)
  TextInputLayout fuelLayout;

  private  Context context;
  /**
   * Replaced by each MANAGE_ALERTS reply; onCheckedChanged reads its alert list to find ids for
   * deletes.
   */
  private ManageAlertsResponse manageAlertsResponse;
  private String alertValue = "";
  private String customerId = "";
  /**
   * Stays true until the alert list, even an empty one, has loaded. This stops onCheckedChanged from
   * sending requests for the setChecked calls made during loading.
   */
  private Boolean firstLoad = true;

  private void setupViews() {
    homeFence.setVisibility(View.GONE);
    loadBackground();
    setToolbarTitle();
    loadAlerts();
  }

  /**
   * customerId is read from preferences into the field, while the request URL is built from fixed
   * parts and passed through BaseActivity.resolveUrl.
   */
  private void loadAlerts(){

    // Get Customer id
    customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);


    StringBuilder alertsRequest = new StringBuilder();
    alertsRequest.append("https://api.carlink.example/app/v1/conx/GetVehicleAlertsCC.aspx");
    alertsRequest.append("?mode=json&a=SERVERID");
    Log.d("vehicleStatus","vehicleStatus URL" +alertsRequest.toString());
    String alertsUrl = BaseActivity.resolveUrl(
            alertsRequest.toString(), context);
    Log.d("vehicleStatus","vehicleStatus URL after url update: "+ alertsUrl);

    requestAlertUpdate(alertsUrl);
  }

  /**
   * The initial load, set requests and delete requests all go through here tagged MANAGE_ALERTS.
   * Every reply, including those to sets and deletes, therefore takes the same branch of
   * onApiResponse and is stored as manageAlertsResponse.
   */
  private void requestAlertUpdate(String url) {
    AppHelper.hideKeyboard(context);
    // Without network only a toast is shown; the switch stays changed on screen but nothing is
    // sent.
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      Log.d("vehicleStatus","URL "+url);
      new ApiRequest().execute(AppController.getInstance().getApiService()
              .manageAlertInfo(url), null, AppHelper.RequestType.MANAGE_ALERTS, this);
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  private void applyAlerts(){
    // Must run only after onApiResponse has stored manageAlertsResponse, because it reads the list
    // from that field.
    ArrayList<ManageAlertsData> alertList = manageAlertsResponse.getManageAlert();

    try {
      if (ListUtils.isNotEmpty(alertList) && alertList.size() > 0) {
        for(int x=0;x<alertList.size();x++){
          ManageAlertsData alertsData = alertList.get(x);
          String alertType = alertsData.getAlertType();
          char alert;
          // Maps the type text to a code from 0 to 5. An unknown type becomes (char) -1, which is
          // 65535 as a char and matches no case below, so that entry is skipped. A null type
          // throws here and ends the loop through the catch.
          switch(alertType){
            case"SPEED": alert=0;break;
            case"BRAKE": alert=1;break;
            case"ACCEL": alert=2;break;
            case"FUEL": alert=3;break;
            case"BATTERY": alert=4;break;
            case"CODE": alert=5;break;
            default: alert = (char) -1;break;
          }

          switch (alert){
            case 0:
              // The tag holds the server's alert type so onCheckedChanged can match this switch to
              // an alert when it is turned off.
              maxSpeed.setTag(alertsData.getAlertType());
              // Speed and fuel use "0" for off. Any other value turns the switch on and shows
              // value and label together, so value "65" with label "mph" becomes "65 mph".
              if(alertsData.getAlertValue().equals("0")){
                maxSpeed.setChecked(false);
              }else {
                // setChecked fires onCheckedChanged, which shows the speed field even while
                // firstLoad blocks requests.
                maxSpeed.setChecked(true);
                speedEt.setText(alertsData.getAlertValue()+" "+alertsData.getAlertValueLabel());
              }
              break;
            case 1:
              hardBrake.setTag(alertsData.getAlertType());
              // The on/off alerts count only "1" as on; any other value, including "0", leaves the
              // switch off.
              if(alertsData.getAlertValue().equals("1")){
                hardBrake.setChecked(true);
              }else {
                hardBrake.setChecked(false);
              }
              break;
            case 2:
              hardAccel.setTag(alertsData.getAlertType());
              if(alertsData.getAlertValue().equals("1")){
                hardAccel.setChecked(true);
              }else {
                hardAccel.setChecked(false);
              }
              break;
            case 3:
              lowFuel.setTag(alertsData.getAlertType());
              if(alertsData.getAlertValue().equals("0")){
                lowFuel.setChecked(false);
              }else {
                lowFuel.setChecked(true);
                fuelEt.setText(alertsData.getAlertValue()+" "+alertsData.getAlertValueLabel());
              }
              break;
            case 4: lowBattery.setTag(alertsData.getAlertType());
              if(alertsData.getAlertValue().equals("1")){
                lowBattery.setChecked(true);
              }else {
                lowBattery.setChecked(false);
              }
              break;
            case 5: engineLight.setTag(alertsData.getAlertType());
              if(alertsData.getAlertValue().equals("1")){
                engineLight.setChecked(true);
              }else {
                engineLight.setChecked(false);
              }
              break;
          }
        }
        // An exception leaves firstLoad true. Later toggles then send nothing.
        firstLoad = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void loadBackground() {
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
  }


  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.manage_alerts));
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  public void onApiResponse(int status, Response<?> result, AppHelper.RequestType
          requestCode, ApiError error) {
    switch (requestCode) {
      case MANAGE_ALERTS: {
        AppHelper.dismissProgress();
        // Any status other than 1 only dismisses the progress dialog.
        if (status == 1) {
          try {

            manageAlertsResponse = (ManageAlertsResponse) result.body();
            Log.d("getPointers","status = "+status);
            // A null body throws on getStatus, and the catch reports it with the generic error
            // toast.
            if (manageAlertsResponse.getStatus().equalsIgnoreCase("success")) {
              if (ListUtils.isNotEmpty(manageAlertsResponse.getManageAlert())) {
                applyAlerts();
              } else {
                // An empty or missing list still ends the first load, so later toggles are sent.
                firstLoad = false;
                Toast.makeText(context, "Trip History Empty", Toast.LENGTH_LONG).show();
              }
            } else {
              Toast.makeText(context, manageAlertsResponse.getMessage(), Toast.LENGTH_LONG).show();
              Log.d("getPointers","error Msg"+manageAlertsResponse.getMessage());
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
   * Runs on the IME Done action or on an Enter key event; other editor actions build nothing and
   * return false.
   */
  @OnEditorAction({R.id.enter_speed_et})
  boolean onSpeedEditorAction(TextView v, int actionId, KeyEvent event){
    String maxSpeedValue = "";
    String type = "";
    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      // Only the first space-separated token is sent, so a field showing "65 mph" sends val=65,
      // and an empty field sends an empty val.
      String[] speed = speedEt.getText().toString().trim().split(" ");
      maxSpeedValue = speed[0];
     type = "SPEED";
    }

    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      StringBuilder alertUpdate = new StringBuilder();
      alertUpdate.append("https://api.carlink.example/app/v1/conx/SetVehicleAlert.aspx?");
      // type here is always SPEED, because both conditions are identical and the second block runs
      // only when the first one has set the values.
      alertUpdate.append("a=SERVERID" + "&t=" + type + "&val=" + maxSpeedValue );

      String alertUpdateURL = BaseActivity.resolveUrl(
              alertUpdate.toString(), context);
      requestAlertUpdate(alertUpdateURL);
    }

    // Returning false leaves the action unconsumed, so the editor's default handling of Done still
    // applies.
    return false;
  }

  @OnEditorAction({R.id.enter_fuel_et})
  boolean onFuelEditorAction(TextView v, int actionId, KeyEvent event){
    String lowFuelValue = "";
    String type = "";
    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      String[] fuel = fuelEt.getText().toString().trim().split(" ");
      lowFuelValue = fuel[0];
      type = "FUEL";
    }

    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      StringBuilder alertUpdate = new StringBuilder();
      alertUpdate.append("https://api.carlink.example/app/v1/conx/SetVehicleAlert.aspx?");
      alertUpdate.append("a=SERVERID" + "&t=" + type + "&val=" + lowFuelValue);

      String alertUpdateURL = BaseActivity.resolveUrl(
              alertUpdate.toString(), context);
      requestAlertUpdate(alertUpdateURL);
    }

    return false;
  }


  @OnClick(R.id.home_fence)
  public void onClickHomeFence(View view){
    // Opens the geofence screen with the extra key and value "alerts", which the submit button in
    // CCHomeActivity does not pass.
    Intent intent = new Intent(context, CCGeoFenceActivity.class);
    intent.putExtra("alerts","alerts");
    startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cc_manage_alerts_activity);

    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    // Listeners are attached before setupViews, so the setChecked calls in applyAlerts reach
    // onCheckedChanged; firstLoad keeps those calls from sending requests.
    maxSpeed.setOnCheckedChangeListener(this);
    hardBrake.setOnCheckedChangeListener(this);
    hardAccel.setOnCheckedChangeListener(this);
    lowFuel.setOnCheckedChangeListener(this);
    lowBattery.setOnCheckedChangeListener(this);
    engineLight.setOnCheckedChangeListener(this);

    // Both value fields start hidden and are shown only while their switch is on.
    speedLayout.setVisibility(View.GONE);
    fuelLayout.setVisibility(View.GONE);

    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    StringBuilder alertUpdate;
    String type ="";
    String val ="";
    switch(buttonView.getId()){
      case R.id.max_speed:
        // Visibility changes before the firstLoad check, so it also follows the switches set
        // during loading.
        if(isChecked){
          speedLayout.setVisibility(View.VISIBLE);
        }else{
          speedLayout.setVisibility(View.GONE);
        }
        type = "SPEED";
        break;
      case R.id.hard_brake:
        type = "BRAKE";
        if(isChecked){
          val = "1";
        }else {
          val  ="";
        }
        break;
      case R.id.hard_accel:
        type = "ACCEL";
        if(isChecked){
          val = "1";
        }else {
          val  ="";
        }
        break;
      case R.id.low_fuel:
        if(isChecked){
          fuelLayout.setVisibility(View.VISIBLE);
        }else{
          fuelLayout.setVisibility(View.GONE);
        }
        type= "FUEL";
        val = "";
        break;
      case R.id.low_battery:
        type= "BATTERY";
        if(isChecked){
          val = "1";
        }else {
          val  ="";
        }
        break;
      case R.id.engine_light:
        type= "CODE";
        if(isChecked){
          val = "1";
        }else {
          val  ="";
        }
        break;
    }

    if(!firstLoad){
      // A switch turned on with val "1" sends a set request; turning on hard braking, for example,
      // sends t=BRAKE&val=1.
      if(isChecked&& !val.equals("")){
        alertUpdate = new StringBuilder();
        alertUpdate.append("https://api.carlink.example/app/v1/conx/SetVehicleAlert.aspx?");
          alertUpdate.append("a=SERVERID" + "&t=" +type + "&val=" + val);
        String alertUpdateURL = BaseActivity.resolveUrl(
                alertUpdate.toString(), context);
        requestAlertUpdate(alertUpdateURL);
      }else if(!isChecked){
        // Reads from the last stored reply, so alert ids come from the most recent MANAGE_ALERTS
        // response.
        ArrayList<ManageAlertsData> alertList = manageAlertsResponse.getManageAlert();
        for(int x=0;x<alertList.size();x++){
          ManageAlertsData alertsData = alertList.get(x);
          if(alertsData.getAlertType().equals(buttonView.getTag())) {
            alertUpdate = new StringBuilder();
            alertUpdate.append("https://api.carlink.example/app/v1/conx/DelVehicleAlert.aspx?");
            alertUpdate.append("a=SERVERID" + "&alertid=" + alertsData.getAlertID());
            String alertDeleteURL = BaseActivity.resolveUrl(
                    alertUpdate.toString(), context);
            requestAlertUpdate(alertDeleteURL);
          }


        }
      }
    }

  }


  @Override
  protected void onStart() {
    super.onStart();

  }
}
