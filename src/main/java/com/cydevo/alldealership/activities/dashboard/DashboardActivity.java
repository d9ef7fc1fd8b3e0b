/*
 * Builds and refreshes the dealership home screen from bundled JSON and stored preferences.
 * onCreate binds the views and calls refreshDashboard. That call loads the background, phone line
 * and header, filters the center slider items and fills the three-column menu grid. It also
 * toggles views by the app-specific id and the SHL preference, and decides whether to show the
 * rating popup. onResume reloads the config, switches the account buttons by whether saved cars
 * exist, counts launches toward a sign-in prompt and shows any accident-report message from the
 * intent. Taps on slider pages, grid cells and the call-us button all end in handleItemClick, and
 * a Timer advances the center slider until it is cancelled on the next refresh or on destroy.
 */
package com.cydevo.alldealership.activities.dashboard;

import com.google.android.gms.common.api.GoogleApiClient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.snackbar.Snackbar;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import config.AppConfig;
import adapters.CenterItemAdapter;
import locale.LocaleWrapper;
import listeners.OnItemClickListener;
import rating.RatingPopup;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import com.google.android.gms.location.LocationServices;
import prefs.PreferenceStore;
import location.LocationPrefs;
import com.google.android.gms.common.ConnectionResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for item taps from the slider and grid adapters, for Google API client connection events
 * and for shared preference changes. The preference callback here only logs location keys.
 */
public class DashboardActivity extends BaseActivity implements OnItemClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = DashboardActivity.class.getSimpleName();

    /**
     * Set from the ACC_REPORT_MSG intent extra in onCreate and shown as a dialog in onResume. It
     * is then reset to null, so later resumes skip the dialog.
     */
    private String accidentReportMessage = null;

    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;

    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.iv_call)
    AppCompatImageView ivCall;

    @BindView(R.id.tv_call)
    TextView tvCall;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.btn_register_2)
    Button btn_register_2;

    @BindView(R.id.btn_action_bar)
    Button facebookbtnactionbar;

    @BindView(R.id.btn_action_bar1)
    Button menubtnactionbar;

    @BindView(R.id.email_text)
    TextView emailText;

    @BindView(R.id.call_us_text)
    TextView callUsText;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.btn_empty)
    Button btnEmpty;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.btn_error)
    Button btnError;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_indicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.view_pager2)
    ViewPager viewPager2;

    @BindView(R.id.view_indicator2)
    CirclePageIndicator circlePageIndicator2;

    /**
     * Auto-advances the center slider. setupCenterSlider replaces it on every call, and onDestroy
     * cancels it.
     */
    Timer sliderTimer;

    @BindView(R.id.viewPagerBottomTicker)
    ViewPager viewPagerBottomTicker;


    /**
     * Raw center slider items from the menu JSON, before setupCenterSlider applies the expiry and
     * dealer filter.
     */
    private ArrayList<ItemData> centerItems;
    private ArrayList<ItemData> menuItems;
    /**
     * Items for the second slider, used only when the app-specific id is 2.
     */
    private ArrayList<ItemData> bottomItems;

    private CenterItemAdapter centerAdapter;
    private CenterItemAdapter bottomAdapter;

    private DashboardMenuRecyclerAdapter menuAdapter;

    /**
     * Set to this activity in onCreate. Every helper here reads it, so none of them may run before
     * onCreate.
     */
    private Context context;

    private GridLayoutManager gridLayoutManager;

    /**
     * Built once by connectGoogleApi after the location permission is granted, and null until
     * then.
     */
    private GoogleApiClient googleApiClient;

    private LocationRequest locationRequest;


    //list of the customer's saved cars
    private ArrayList<CarDetailsData> customerCars;
    /**
     * Re-read from the CUSTOMER_ID preference in refreshDashboard, in onResume and in the register
     * click.
     */
    private String customerId;

    private Intent signInIntent;

    /**
     * Filtered slider items that back centerAdapter; the timer's wraparound uses its size. It
     * starts as an empty list, so the first clear has something to act on, and it is cleared and
     * refilled in place on each refresh.
     */
    private ArrayList<ItemData> visibleCenterItems = new ArrayList<>();


    /**
     * Fills locationRequest with a 10 s update interval, a 5 s fastest interval and a 30 s maximum
     * batching wait. connectGoogleApi calls it right after building the client.
     */
    private void createLocationRequest() {

        locationRequest = new LocationRequest();

        locationRequest.setInterval(10000L);

        locationRequest.setFastestInterval(5000L);

        locationRequest.setPriority(100);

        locationRequest.setMaxWaitTime(30000L);

    }

    /**
     * Reads the menu JSON from assets through JsonAssetLoader. On success it stores the center and
     * menu lists and rebuilds the slider, then the grid. On a null result it shows a long toast
     * and leaves the old lists and views as they were.
     */
    private void loadMenuData() {

        MenuMainResponse menuMainResponse = JsonAssetLoader.loadMenuMain(context);

        if (menuMainResponse != null) {

            Log.d("ok", "Valid Menu Main Response List ");

            centerItems = menuMainResponse.getCenterItemList();
            menuItems = menuMainResponse.getMenuItemList();

            setupCenterSlider();
            setupMenuGrid();

        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }


    }

    private void loadBackground() {

        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");

    }

    /**
     * Shows the preferred dealer's number in the call-us string format, or clears the text when
     * the dealer has no number.
     */
    private void showCallNumber() {

        if (AppConfig.preferredDealer.getPhoneNo() != null) {
            tvCall.setText(getString(R.string.call_us_format, AppConfig.preferredDealer.getPhoneNo()));
        } else {
            tvCall.setText(null);
        }

    }

    /**
     * Rebuilds visibleCenterItems from centerItems, binds them to the center ViewPager and
     * restarts the auto-advance timer. For app-specific id 2 it also sets up the bottom slider.
     */
    private void setupCenterSlider() {

        visibleCenterItems.clear();
        // keep only items that have not expired and that belong to this dealer
        if (centerItems.size() > 0) {

            for (int i = 0; i < centerItems.size(); i++) {

                boolean keepItem = true;

                // An item without an expiration date, or with an empty one, never expires.
                if (centerItems.get(i).getExpirationDate() != null && !centerItems.get(i).getExpirationDate().equals("")) {

                    String expiration = centerItems.get(i).getExpirationDate();
                    // Strips whitespace, dashes and colons, so a value written as yyyy-MM-dd
                    // HH:mm:ss becomes the fourteen-digit yyyyMMddHHmmss form the parser below
                    // expects.
                    expiration = expiration.replaceAll("\\s", "");
                    expiration = expiration.replaceAll("-", "");
                    expiration = expiration.replaceAll(":", "");


                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date expirationDate = format.parse(expiration);
                        Date now = Calendar.getInstance().getTime();

                        if (now.after(expirationDate)) {
                            keepItem = false;

                        }

                    } catch (ParseException e) {


                        // A date that cannot be parsed is only logged, and keepItem stays true, so
                        // the item remains visible.
                        Log.v("Exception", e.getLocalizedMessage());
                    }
                }

                // An item that carries a dlfId is kept only when it matches the preferred dealer's
                // dlfId. An item with an empty or missing dlfId shows for every dealer.
                if (keepItem) {
                    if (centerItems.get(i).getDlfId() != null && !centerItems.get(i).getDlfId().equals("")) {
                        if (!centerItems.get(i).getDlfId().equals(AppConfig.preferredDealer.getDlfId())) {
                            keepItem = false;
                        }
                    }
                }


                if (keepItem) {

                    visibleCenterItems.add(centerItems.get(i));
                }

            }
        }


        if (ListUtils.isNotEmpty(visibleCenterItems)) {

            viewPager.setVisibility(View.VISIBLE);
            centerAdapter = new CenterItemAdapter(context, visibleCenterItems, this);
            viewPager.setAdapter(centerAdapter);
            Log.d("Center Item List", String.valueOf(visibleCenterItems.size()));
            // The page dots appear only when there is more than one page to swipe to.
            if (visibleCenterItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }

        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        //======================Slider Timer Code========================================

        // A refresh stops the last timer first. A slider duration of 0 leaves the pages still.
        if(sliderTimer!=null){
            sliderTimer.cancel();
        }
        // Auto-advance needs at least two pages. The first visible item's slider duration, in
        // seconds, sets the pace for all pages.
        if(visibleCenterItems.size()>1 && visibleCenterItems.get(0).getSliderDuration()>0){

            // Converts seconds to milliseconds. A duration of 5 gives 5000, so the first move
            // happens after 5 s and then every 5 s.
            long time = visibleCenterItems.get(0).getSliderDuration() * 1000L;
            Log.d("Time", "Time from JSON: " + time);

            final TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {

                    // Timer tasks run on the timer's own background thread, so the page change is
                    // posted to the ViewPager's UI thread.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps to the first page after the last one. With 3 pages, page 2
                            // moves to (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % visibleCenterItems.size());
                        }
                    });

                }

            };

            sliderTimer = new Timer();
            sliderTimer.schedule(timerTask, time,time);

        }

//=======================Bottom Slider==================================================

        if (AppConfig.config.getAppSpecificId() == 2) {

            // The bottom slider takes bottomItems as they are, with no expiry or dealer check, and
            // hides itself when the list is missing or empty.
            if (ListUtils.isNotEmpty(bottomItems)) {

                viewPager2.setVisibility(View.VISIBLE);
                bottomAdapter = new CenterItemAdapter(context, bottomItems, this);
                viewPager2.setAdapter(bottomAdapter);
                Log.d("Bottom Item List", String.valueOf(bottomItems.size()));
                if (bottomItems.size() > 1) {
                    circlePageIndicator2.setVisibility(View.VISIBLE);
                    circlePageIndicator2.setViewPager(viewPager2);
                } else {
                    circlePageIndicator2.setVisibility(View.GONE);
                }

            } else {
                viewPager2.setVisibility(View.GONE);
                circlePageIndicator2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks the logo by the SHL preference: the string true loads logoXHD.png, and any other value
     * or no value loads the preferred dealer's logo URL. It then stores the dealer title and email
     * under APP_NAME and APP_EMAIL.
     */
    private void setupHeader() {

        String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);

        if (shl != null) {
            if (shl.equals("true")) {
                ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
            } else {
                ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
            }
        } else {
            ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
        }

        String app_name = AppConfig.preferredDealer.getTitle(context);
        PreferenceStore.put(context, "APP_NAME", app_name, PreferenceStore.PrefType.STRING);
        String app_email = AppConfig.preferredDealer.getEmail();
        PreferenceStore.put(context, "APP_EMAIL", app_email, PreferenceStore.PrefType.STRING);


    }

    /**
     * Shows menuItems in a vertical grid of three columns. A missing or empty list hides the grid.
     */
    private void setupMenuGrid() {

        if (ListUtils.isNotEmpty(menuItems)) {

            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setVisibility(View.VISIBLE);
            menuAdapter = new DashboardMenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(menuAdapter);

            gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads the app config and reads CUSTOMER_ID. A customer with no stored id, or an empty one,
     * goes to sign-in, and anyone else goes to the points screen.
     */
    @OnClick(R.id.btn_register)
    public void onClickRegistActionButton(View view) {

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);

        int type = AppConfig.config.getAppSpecificId();

        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        Log.d("pointResponse", "pointresponse: " + customerId);
        if (customerId == null || customerId.equals("")) {
            signInIntent = new Intent(context, SignInActivity.class);
            startActivity(signInIntent);
        } else {
            startActivity(new Intent(context, ViewAllPointsActivity.class));
        }

    }

    /**
     * This button replaces btn_register once saved cars exist, and it goes straight to the points
     * screen without checking for a customer id.
     */
    @OnClick(R.id.btn_register_2)
    public void onClickRegistActionButton2(View view) {
        startActivity(new Intent(context, ViewAllPointsActivity.class));

    }

    /**
     * Builds a menu item in code for the service department call. It passes the item to
     * handleItemClick, the same path that slider and grid taps take through onItemClick, so that
     * handler receives the Menu_CallService url and tag 99.
     */
    @OnClick(R.id.btn_call_us)
    public void onClickCallUsBtn(View view) {

        ItemData itemData = new ItemData();
        itemData.setType("menu");
        itemData.setTitle("Call Service Department");
        itemData.setSubTitle("");
        itemData.setTag(99);
        itemData.setDisplay("Service Department");
        itemData.setUrl("Menu_CallService");
        itemData.setShowIconType("icon-Cellphone.png");

        handleItemClick(context, itemData, 0);

    }

    /**
     * Dials the preferred dealer's number directly, unlike the call-us button, which goes through
     * handleItemClick.
     */
    @OnClick(R.id.btn_call)
    public void onClickCallBtn(View view) {

        AppHelper.dialPhone(context, AppConfig.preferredDealer.getPhoneNo());

    }

    @OnClick(R.id.email_text)
    public void onClickEmailText(View view) {

        AppHelper.sendEmail(context, AppConfig.preferredDealer.getEmail(), getString(R.string.information_request));

    }


    @OnClick(R.id.btn_action_bar)
    public void onClickFacebookBtn(View view) {

    }

    /**
     * Opens SignatureMenuActivity. refreshDashboard makes this button visible only when the
     * app-specific id is 2.
     */
    @OnClick(R.id.btn_action_bar1)
    public void onClickMenuBtn(View view) {

        startActivity(new Intent(context, SignatureMenuActivity.class));
    }

    /**
     * The empty-state button reruns the whole dashboard refresh.
     */
    @OnClick(R.id.btn_empty)
    public void onClickEmptyBtn(View view) {

        refreshDashboard();

    }

    /**
     * Shows a long snackbar on the dashboard root view, and does nothing if that view is not
     * found.
     */
    private void showSnackbar(final String text) {
        View container = findViewById(R.id.dashboard_activity);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Redraws everything that depends on the dealer, the config and preferences, then runs the
     * rating popup check. onCreate and the empty-state button call it.
     */
    private void refreshDashboard() {

        loadBackground();
        showCallNumber();
        setupHeader();
        // Runs before the config reload below, so the slider setup inside it reads
        // AppConfig.config as it stood when the refresh began.
        loadMenuData();

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);


        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        // Id 2 shows both action bar buttons, and any other id hides them.
        if (AppConfig.config.getAppSpecificId() == 2) {
            facebookbtnactionbar.setVisibility(View.VISIBLE);
            menubtnactionbar.setVisibility(View.VISIBLE);
        } else {
            facebookbtnactionbar.setVisibility(View.GONE);
            menubtnactionbar.setVisibility(View.GONE);
        }

        // Id 227 swaps the phone icon and number for the call-us text. The SHL check below can
        // also hide the phone views, but neither check here sets them back to visible, so either
        // rule on its own hides them.
        if (AppConfig.config.getAppSpecificId() == 227) {
            callUsText.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.GONE);
            tvCall.setVisibility(View.GONE);
        } else {
            callUsText.setVisibility(View.GONE);
        }

        // The SHL string true shows the email link and hides the phone views. Any other value, or
        // no value, hides the email link.
        String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);

        if (shl != null) {
            if (shl.equals("true")) {
                emailText.setVisibility(View.VISIBLE);
                ivCall.setVisibility(View.GONE);
                tvCall.setVisibility(View.GONE);
            } else {
                emailText.setVisibility(View.GONE);
            }
        } else {
            emailText.setVisibility(View.GONE);
        }

        boolean isGetUserLocation = AppConfig.config.isGetUserLocation();

        // Counts dashboard refreshes for the rating popup. Here the counter only separates the
        // first run from later runs.
        int rateCounter = (Integer) PreferenceStore.get(context, "LAUNCH_COUNT_APP_RATE",
                0, PreferenceStore.PrefType.INTEGER);

        Date saveNewDate = null;

        // On the first refresh the current time is saved as the last rating time, so the popup
        // waits a full interval before it first appears.
        if (rateCounter == 0) {

            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            String saveDate = simpleDateFormat.format(date);

            Log.d("saved_dates", "New Saved Date: " + saveDate);

            PreferenceStore.put(context, "LAST_DATE_APP_RATE", saveDate, PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "LAUNCH_COUNT_APP_RATE", rateCounter + 1, PreferenceStore.PrefType.INTEGER);

        } else {

            PreferenceStore.put(context, "LAUNCH_COUNT_APP_RATE", rateCounter + 1, PreferenceStore.PrefType.INTEGER);

        }

        String saveDate = (String) PreferenceStore.get(context, "LAST_DATE_APP_RATE",
                null, PreferenceStore.PrefType.STRING);

        Log.d("saved_dates", "Saved Date from Shared preference: " + saveDate);

        // show the rating popup once the configured number of minutes has passed since the last one
        if (saveDate != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            try {

                saveNewDate = simpleDateFormat.parse(saveDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            Log.d("saved_dates", "Current Date: " + currentDate);


            // Milliseconds elapsed since the stored rating time.
            long difference = currentDate.getTime() - saveNewDate.getTime();
            Log.d("saved_dates", "Difference in Date: " + difference);

            AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);

            // Minutes between popups, taken from the config. A value of 0 turns the popup off.
            long minutes = AppConfig.config.getRatingPopupTime();

            long setTime;

            if (minutes != 0) {

                // Converts minutes to milliseconds. For example, 60 minutes gives 60 × 1000 × 60 =
                // 3,600,000.
                setTime = minutes * 1000 * 60;

                Log.d("saved_dates", "Total waiting time: " + setTime);

                // Once the popup is shown, the stored time moves to now, so the next popup waits
                // another full interval.
                if (difference >= setTime) {

                    Log.d("saved_dates", "Showing Popup in " + setTime + "secs");

                    RatingPopup.show(context);

                    String saveDate2 = simpleDateFormat.format(currentDate);
                    PreferenceStore.put(context, "LAST_DATE_APP_RATE", saveDate2, PreferenceStore.PrefType.STRING);


                }

            }

        }

    }

    /**
     * Builds the Google API client with the location API only once, and a later call returns early
     * while the client exists. enableAutoManage connects and disconnects the client with this
     * activity's lifecycle and sends unresolved failures to onConnectionFailed.
     */
    private void connectGoogleApi() {

        if (googleApiClient != null) {
            return;
        }

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(LocationServices.API)
                .build();

        createLocationRequest();

    }

    /******************GoogleApiClient Connection Callbacks************************************/

    @Override
    public void onConnected(Bundle connectionHint) {

        Log.i(TAG, "GoogleApiClient connected");

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Both this callback and onConnectionFailed only log and show a snackbar, and neither
        // rebuilds the client.
        Log.w(TAG, "Connection suspended: Error code: " + cause);
        showSnackbar(getString(R.string.connection_suspended));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.w(TAG, "Exception while connecting to Google Play services: " + result.getErrorMessage());
        showSnackbar("Exception while connecting to Google Play services");
    }

    /******************OnItemClickListener********************************/

    @Override
    public void onItemClick(View view, int position, Object item) {

        // The cast expects the tapped object to be an ItemData, which is the type of list both
        // adapters here are given.
        handleItemClick(context, (ItemData) item, position);

    }

    /*****************************Override Activity*****************************************/

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleWrapper before anything else runs, so every
        // resource lookup in this activity goes through the context it returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dashboard_activity);

        context = this;

        // Binding has to come before refreshDashboard, because the refresh writes to the bound
        // views.
        ButterKnife.bind(this);

        refreshDashboard();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Read after the refresh, and shown by onResume, which runs after onCreate.
            accidentReportMessage = getIntent().getExtras().getString("ACC_REPORT_MSG");
        }

        // Without account features both register buttons are hidden. With them, saved cars show
        // btn_register_2, and no saved cars show btn_register.
        if (AppConfig.config.isShowAccount()) {

            customerCars = MyCarStorage.getCarList(context);

            if (ListUtils.isNotEmpty(customerCars)) {

                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);

            } else {

                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }

        } else {

            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Stops the slider timer, so it no longer posts page changes once the screen is destroyed.
        if(sliderTimer!=null){
            sliderTimer.cancel();
        }

        if (AppConfig.config.isGetUserLocation()) {
            Log.i(TAG, "Removing location updates");
        }

        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.i(TAG, "onRequestPermissionResult");

        // Only request code 34 is handled here.
        if (requestCode == 34) {

            // An empty result array means the permission dialog closed without an answer.
            if (grantResults.length <= 0) {

                Log.i(TAG, "User interaction was cancelled.");

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                connectGoogleApi();

            } else {

                // A denial shows an indefinite snackbar. Its action opens the system
                // application-details settings screen, where the permission can be granted by
                // hand.
                Snackbar.make(findViewById(R.id.dashboard_activity), R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE).setAction(R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "com.example.dealerapp", null);
                                intent.setData(uri);
                                // NEW_TASK starts the settings screen in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                        }).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume, so the checks below use the current config.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);



        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        // Runs on each resume, so a car list that changed while the activity was paused is
        // reflected when the screen returns.
        if (AppConfig.config.isShowAccount()) {

            customerCars = MyCarStorage.getCarList(context);

            if (ListUtils.isNotEmpty(customerCars)) {

                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);

            } else {

                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }

        } else {

            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }

        // Launch counting applies only to app-specific id 227.
        if (AppConfig.config.getAppSpecificId() == 227) {

            int launchCount = (Integer) PreferenceStore.get(context, "LAUNCH_COUNT",
                    0, PreferenceStore.PrefType.INTEGER);

            // The stored count goes up by one on each resume, from 0 to 100. When it reaches 100
            // the prompt shows and the count resets to 0, so the prompt appears on every 101st
            // resume.
            if (launchCount == 100) {

                AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);

                confirmationDialog.setCancelable(false);

                confirmationDialog.setMessage(getString(R.string.please_register_or_signin));

                confirmationDialog.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(context, SignInActivity.class);
                        startActivity(i);
                    }
                });

                confirmationDialog.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Later opens a new dashboard instance and finishes this one.
                        Intent i = new Intent(context, DashboardActivity.class);
                        startActivity(i);
                        finish();

                    }
                });

                AlertDialog dialog = confirmationDialog.create();
                dialog.show();

                // The count is reset as soon as the dialog is shown, before the user picks a
                // button.
                PreferenceStore.put(context, "LAUNCH_COUNT", 0, PreferenceStore.PrefType.INTEGER);

            } else {

                PreferenceStore.put(context, "LAUNCH_COUNT", launchCount + 1, PreferenceStore.PrefType.INTEGER);

            }

        }

        if (accidentReportMessage != null) {

            AlertDialog.Builder reportDialog = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);

            reportDialog.setTitle(getString(R.string.report_submitted))
                    .setMessage(accidentReportMessage)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = reportDialog.create();
            dialog.show();

            // Cleared after showing, so the report dialog appears once and not on every return to
            // the screen.
            accidentReportMessage = null;

        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only logs the location result and the coordinates read through LocationPrefs. The
        // location-updates-requested key does nothing.
        if (key.equals("location-update-result")) {
            Log.d("UserLocation", "User Location Details: " + LocationPrefs.getLocationUpdateResult(this));
        } else if (key.equals("location-updates-requested")) {

        }

        if (key.equals("location-update-latitude") ||
                key.equals("location-update-longitude")) {

            Log.d("UserLocation", "User Location Details: Latitude: " + LocationPrefs.getLatitude(this) +
                    "Longitude: " + LocationPrefs.getLongitude(this));

        }
    }
}
