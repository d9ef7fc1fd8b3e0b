/*
 * onCreate checks its extras and the shared dealer list, then fills the list right away. It asks
 * for the map asynchronously, so markers appear only once onMapReady runs. showLocations rebuilds
 * shownLocations, and whenever a map exists, placeMarkers rebuilds markers index for index from
 * it. A row position can therefore find its marker, and fitCamera frames the same set. The screen
 * reads and writes shared AppConfig state (preferredDealers, preferredDealer, menuIndex).
 * onDestroy puts the preferred dealer back to the stored selection.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import locale.LocaleWrapper;
import listeners.ItemClickListener;
import prefs.PreferenceStore;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.PermissionUtils;

import java.util.ArrayList;

/**
 * The dealer's locations on a map, with their list below. The map switch picks satellite or road,
 * the location switch all locations or those near the device. A row focuses its location on the
 * map; a row's arrow opens that location's contact menu; the list button goes back to the
 * location list.
 */
public class MoreLocationMapActivity extends BaseActivity implements ItemClickListener, OnMapReadyCallback {

    // With "near me" on, locations farther than this from the device are left out.
    private static final float NEAR_ME_METERS = 50 * 1609.344f;
    /**
     * Request code passed with the permission request; onRequestPermissionsResult acts only on a
     * result carrying this code.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 34;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.message_dark)
    TextView tvMessageDark;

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

    @BindView(R.id.list_btn)
    TextView listBtn;
    @BindView(R.id.location_details_tv)
    TextView locationDetailsTv;
    @BindView(R.id.map_theme_switch)
    Switch mapThemeSwitch;
    @BindView(R.id.switch_sat_tv)
    TextView switchSatTv;
    @BindView(R.id.switch_road_tv)
    TextView switchRoadTv;
    @BindView(R.id.map_loc_switch)
    Switch mapLocSwitch;
    @BindView(R.id.switch_near_tv)
    TextView switchNearTv;
    @BindView(R.id.switch_show_tv)
    TextView switchShowTv;

    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;
    @BindView(R.id.iv_my_cars)
    ImageView iv_my_cars;
    @BindView(R.id.tv_my_cars)
    TextView tv_my_cars;
    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;
    @BindView(R.id.iv_locations)
    ImageView ivLocations;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.fab)
    AppCompatImageView fab;

    /**
     * This activity itself, assigned in onCreate before any view work.
     */
    private Context context;
    /**
     * Taken from the extras and handed on unchanged to the location list by the list button,
     * together with menuItem.
     */
    private String source;
    private ItemData menuItem;
    /**
     * Null until onMapReady runs; every method that touches the map returns early or skips its map
     * work while this is null.
     */
    private GoogleMap googleMap;
    /**
     * Set only when the "near me" switch turns on. It is kept after the switch goes off, but
     * showLocations ignores it then because the switch is unchecked.
     */
    private Location deviceLocation;

    // The locations listed and on the map, and their markers at the same positions (null for a
    // location without coordinates).
    private ArrayList<ItemData> shownLocations = new ArrayList<>();
    /**
     * Stays empty until the map is ready, so it can be shorter than shownLocations; onItemSelected
     * checks the size for that reason.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_location_map_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The tab bar starts hidden and shows only for display versions "v3" and "v3ag"; a null
        // version keeps it hidden.
        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            ivLine.setVisibility(View.VISIBLE);
            llTabBar.setVisibility(View.VISIBLE);
        }

        // Without extras or a dealer list, the screen shows a toast and closes. The return
        // matters, since initScreen and showLocations iterate AppConfig.preferredDealers.
        if (getIntent() == null || getIntent().getExtras() == null || AppConfig.preferredDealers == null) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A missing "SOURCE" extra falls back to "SOURCE_MENU_ACTIVITY"; "MENU_ITEM" may be null,
        // which onClickListBtn handles.
        source = getIntent().getExtras().getString("SOURCE", "SOURCE_MENU_ACTIVITY");
        menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");

        initScreen();
        // initScreen has already filled the list, so rows can show before the map arrives;
        // onMapReady later places their markers.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void initScreen() {
        tvToolbarTitle.setText(getString(R.string.more_locations));
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        // The bundled logo is used when SHL is "true", when there is no preferred dealer, or when
        // that dealer has no logo URL; otherwise the dealer's logo is loaded.
        String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if ("true".equals(shl) || AppConfig.preferredDealer == null || AppConfig.preferredDealer.getLogoUrl() == null) {
            ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
        } else {
            ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
        }
        // One of the two messages shows, the one that reads on this theme's background.
        tvMessage.setVisibility(AppConfig.config.isDarkTheme() ? View.GONE : View.VISIBLE);
        tvMessageDark.setVisibility(AppConfig.config.isDarkTheme() ? View.VISIBLE : View.GONE);
        locationDetailsTv.setText(getString(R.string.select_location_on_map));

        if (AppConfig.config.isDarkTheme()) {
            llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
        }
        ivLocations.setImageResource(R.drawable.icon_map_red_48pt);
        // The second tab's icon and label depend on the app id; onClickMyCarButton branches on the
        // same two ids so the tab opens what it shows.
        if (AppConfig.config.getAppSpecificId() == 497) {
            iv_my_cars.setImageResource(R.drawable.icon_shield_grey);
            tv_my_cars.setText(getText(R.string.benefits));
        } else if (AppConfig.config.getAppSpecificId() == 506) {
            iv_my_cars.setImageResource(R.drawable.rv_grey);
            tv_my_cars.setText(getText(R.string.inventory));
        } else {
            iv_my_cars.setImageResource(R.drawable.icon_car_grey_48pt);
            tv_my_cars.setText(getString(R.string.my_car));
        }

        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyMapType();
            }
        });
        mapLocSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning "near me" on reads the device position first. A null result, either
                    // from a pending permission request or from no known fix, turns the switch
                    // back off.
                    deviceLocation = findDeviceLocation();
                    if (deviceLocation == null) {
                        // Unchecking calls this listener again, which lists every location.
                        mapLocSwitch.setChecked(false);
                        return;
                    }
                }
                highlight(switchNearTv, switchShowTv, isChecked);
                showLocations();
            }
        });
        // Colours the labels and fills the list from the switch states the layout starts with; the
        // listeners only fire on later changes.
        highlight(switchSatTv, switchRoadTv, mapThemeSwitch.isChecked());
        highlight(switchNearTv, switchShowTv, mapLocSwitch.isChecked());
        showLocations();
    }

    /**
     * The device's last known position, or null after asking for the permission or telling that
     * no position is known.
     */
    private Location findDeviceLocation() {
        // Without permission, the code asks for it and returns null, so the switch unchecks. A
        // grant later re-checks it through onRequestPermissionsResult, which runs this again.
        if (!PermissionUtils.hasLocationPermission(context)) {
            PermissionUtils.requestLocationPermission(context, LOCATION_PERMISSION_REQUEST);
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // GPS first, then the network provider. A SecurityException or
            // IllegalArgumentException from either call leaves location null.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only with permission granted, so the toast reports a missing fix, not a missing
        // permission.
        if (location == null) {
            Toast.makeText(context, getString(R.string.error_no_device_location), Toast.LENGTH_LONG).show();
        }
        return location;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is examined. Checking the switch fires its listener, which
        // now reads the position with the permission held.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapLocSwitch.setChecked(true);
        }
    }

    /**
     * Any failure to parse, whether from text that is no number or from a null coordinate, gives
     * null; callers treat that as a location without coordinates.
     */
    private static LatLng latLngOf(ItemData location) {
        try {
            return new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists every location, or with "near me" on those within NEAR_ME_METERS of the device, and
     * puts them on the map.
     */
    private void showLocations() {
        // A new list each time, given to a new adapter below, so rows and markers always come from
        // the same pass.
        shownLocations = new ArrayList<>();
        for (ItemData location : AppConfig.preferredDealers) {
            LatLng latLng = latLngOf(location);
            // The distance filter applies only with the switch on and a device position known.
            // Locations without coordinates are dropped then but listed otherwise.
            if (mapLocSwitch.isChecked() && deviceLocation != null) {
                if (latLng == null) {
                    continue;
                }
                // distanceBetween writes the result into meters[0]. NEAR_ME_METERS is 50 ×
                // 1609.344 = 80467.2 m, so a location 81 km away is skipped and one 80 km away is
                // kept.
                float[] meters = new float[1];
                Location.distanceBetween(deviceLocation.getLatitude(), deviceLocation.getLongitude(),
                        latLng.latitude, latLng.longitude, meters);
                if (meters[0] > NEAR_ME_METERS) {
                    continue;
                }
            }
            shownLocations.add(location);
        }
        if (ListUtils.isNotEmpty(shownLocations)) {
            recyclerView.setAdapter(new MoreLocationMapRecyclerAdapter(context, shownLocations, this));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // An empty result shows the empty state; its button runs onClickEmptyBtn, which lists
            // every location.
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.empty_locations_near),
                    btnEmpty, getString(R.string.show_all));
        }
        // Markers follow every list change so their positions keep matching the rows.
        placeMarkers();
    }

    private void placeMarkers() {
        if (googleMap == null) {
            return;
        }
        // Removes the previous pass's markers before the new ones are added.
        googleMap.clear();
        markers = new ArrayList<>();
        for (ItemData location : shownLocations) {
            LatLng latLng = latLngOf(location);
            // A location without coordinates still adds a null slot, keeping markers.get(i)
            // aligned with shownLocations.get(i).
            markers.add(latLng == null ? null : googleMap.addMarker(new MarkerOptions().position(latLng)
                    .title(location.getTitle(context)).snippet(location.getStreetAddress())));
        }
        fitCamera();
    }

    /**
     * Moves the camera so that every marker shows.
     */
    private void fitCamera() {
        if (googleMap == null) {
            return;
        }
        // Only real markers count. With none, neither branch runs and the camera stays where it
        // was.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int count = 0;
        LatLng only = null;
        for (Marker marker : markers) {
            if (marker != null) {
                bounds.include(marker.getPosition());
                only = marker.getPosition();
                count++;
            }
        }
        // A single marker is centred at zoom 14 rather than fitted as bounds around one point.
        if (count == 1) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(only, 14));
        } else if (count > 1) {
            // The bounds are fitted into the full screen width and half its height with 100 px
            // padding; passing a size lets this run before the map view has been laid out.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels / 2, 100));
        }
    }

    private void applyMapType() {
        // The labels follow the switch at once; the map type is applied here only when the map
        // exists, and otherwise later by onMapReady.
        highlight(switchSatTv, switchRoadTv, mapThemeSwitch.isChecked());
        if (googleMap != null) {
            googleMap.setMapType(mapThemeSwitch.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    // The label of the chosen side of a switch shows in the accent colour, the other in grey.
    private void highlight(TextView onLabel, TextView offLabel, boolean on) {
        onLabel.setTextColor(ContextCompat.getColor(this, on ? R.color.colorAccent : R.color.menu_switch_off));
        offLabel.setTextColor(ContextCompat.getColor(this, on ? R.color.menu_switch_off : R.color.colorAccent));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Applies whatever the switches and list already hold, since they may have changed before
        // the map arrived.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        applyMapType();
        placeMarkers();
    }

    /**
     * A tap on a row focuses its location: its details below the map, the camera on its marker.
     */
    @Override
    public void onItemSelected(View view, int position, int action) {
        // position indexes shownLocations, the same list the adapter was built from.
        ItemData location = shownLocations.get(position);
        locationDetailsTv.setText(location.getTitle(context) + "\n" + location.getStreetAddress());
        // Before the map is ready, markers is empty, so only the details text changes; a location
        // without coordinates has a null marker and also gets no camera move.
        Marker marker = position < markers.size() ? markers.get(position) : null;
        if (googleMap != null && marker != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
            marker.showInfoWindow();
        }
    }

    /**
     * A tap on a row's arrow opens that location's contact menu, as the location list does.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        ItemData selectedItem = (ItemData) item;
        // indexOf matches by ItemData equality. The menu opens only for a location that is in the
        // dealer list, has a nonzero tag and has a non-empty type.
        int index = AppConfig.preferredDealers.indexOf(selectedItem);
        if (index != -1 && selectedItem.getTag() != 0 && selectedItem.getType() != null && !selectedItem.getType().equals("")) {
            // These writes change app-wide state. onDestroy later puts preferredDealer back to the
            // stored selection, and onStart and onDestroy reset menuIndex.
            AppConfig.menuIndex = index;
            AppConfig.preferredDealer = selectedItem;
            // With OLC "true" the choice is also stored as the selected location, so it survives
            // onDestroy's reset.
            String olcpos = (String) PreferenceStore.get(context, "OLC", null, PreferenceStore.PrefType.STRING);
            if (olcpos != null && olcpos.equals("true")) {
                AppConfig.selectedLocationIndex = index;
                AppHelper.setSelectedMenuPreferredDealerPosition(context, index);
            }
            // shownLocations holds the objects of AppConfig.preferredDealers, so this URL is
            // written into the shared dealer entry itself.
            selectedItem.setUrl("Menu_Contact");
            handleItemClick(context, selectedItem, index);
        }
    }

    @OnClick(R.id.list_btn)
    public void onClickListBtn(View view) {
        Intent intent = new Intent(context, MoreLocationActivity.class);
        intent.putExtra("SOURCE", source);
        // With no "MENU_ITEM" extra, the first dealer is sent in its place.
        intent.putExtra("MENU_ITEM", menuItem != null ? menuItem : AppConfig.preferredDealers.get(0));
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.fab)
    public void onClickFab(View view) {
        fitCamera();
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        // With "near me" on, unchecking fires the switch listener, which lists every location.
        // Otherwise the list is rebuilt directly.
        if (mapLocSwitch.isChecked()) {
            mapLocSwitch.setChecked(false);
        } else {
            showLocations();
        }
    }

    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View v) {
        startActivity(new Intent(context, DashboardV3Activity.class));
        finish();
    }

    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View v) {
        ItemData item = new ItemData();
        // Tag, type and URL build the same target the tab was labelled for in initScreen; any
        // other app id opens the car screen with tag 13.
        if (AppConfig.config.getAppSpecificId() == 497) {
            item.setTitle(getString(R.string.benefits));
            item.setTag(50);
            item.setType("help");
            item.setUrl("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=PI&a=SERVERID");
        } else if (AppConfig.config.getAppSpecificId() == 506) {
            item.setTitle(getString(R.string.inventory));
            item.setTag(50);
            item.setType("help");
            item.setUrl("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=NEW&a=SERVERID");
        } else {
            item.setTitle(getString(R.string.my_car));
            item.setTag(13);
        }
        handleItemClick(context, item, 0);
        finish();
    }

    /**
     * Left empty because this screen is already the locations tab.
     */
    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View v) {
    }

    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View v) {
        ItemData item = new ItemData();
        item.setType("menu");
        item.setTitle(getString(R.string.more_options));
        item.setTag(16);
        item.setUrl("Menu_More");
        handleItemClick(context, item, 0);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on start and again on destroy, so no menu index chosen elsewhere stays in effect
        // while this screen runs.
        AppConfig.menuIndex = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.menuIndex = -1;
        // A location chosen here for its contact menu stays the dealer only where OLC stored it.
        if (AppConfig.preferredDealers != null) {
            // A negative or out-of-range stored position leaves preferredDealer as it was,
            // including any dealer chosen by a tap here.
            int position = AppHelper.getSelectedMenuPreferredDealerPosition(context);
            if (position >= 0 && position < AppConfig.preferredDealers.size()) {
                AppConfig.preferredDealer = AppConfig.preferredDealers.get(position);
            }
        }
    }
}
