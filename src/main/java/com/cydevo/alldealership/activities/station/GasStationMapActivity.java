/*
 * Fetches the stations once and derives three lists from them: shownStations for the current
 * filter, markers for the map and features for the filter choices. onCreate binds the views,
 * attaches the list adapter to shownStations, asks for the map and starts the fetch. The answer
 * rebuilds stations and features, then applyFilter refreshes the list, the labels and the markers,
 * and drawMarkers moves the camera. The map and the data can arrive in either order: drawMarkers
 * returns early without a map, and onMapReady calls it again. Subclasses change the url, title,
 * adapter and features through the protected hooks.
 */
package com.cydevo.alldealership.activities.station;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.EvLocationEquipPopupRecyclerAdapter;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.EvListResponse;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.ItemClickListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import retrofit2.Response;

/**
 * The stations of a "station" menu item (MENU_ITEM, its url not yet filled in) on a map and in a
 * list, as the server sends them (EV_LIST). The switches pick satellite or road and near me or all
 * stations; the four filter labels and the popup keep the stations that have the chosen feature
 * (for a gas station, its amenities). A row shows its station on the map, its info icon the
 * station's details with directions. EvLocationMapActivity is the same screen for charging
 * stations; its binding lives in another package, so the bound fields and handlers are public.
 */
public class GasStationMapActivity extends BaseActivity implements ApiResponseListener, ItemClickListener,
        OnMapReadyCallback {

    // The code the popup's rows report with their position.
    public static final int POPUP_PICK = 500;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.background)
    public AppCompatImageView ivBackground;
    @BindView(R.id.multistateview)
    public MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    public TextView tvEmpty;
    @BindView(R.id.error_textView)
    public TextView tvError;
    @BindView(R.id.empty_button)
    public Button btnEmpty;
    @BindView(R.id.error_button)
    public Button btnError;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.map_theme_switch)
    public Switch mapThemeSwitch;
    @BindView(R.id.switch_sat_tv)
    public TextView switchSatTv;
    @BindView(R.id.switch_road_tv)
    public TextView switchRoadTv;
    @BindView(R.id.map_loc_switch)
    public Switch mapLocSwitch;
    @BindView(R.id.switch_near_tv)
    public TextView switchNearTv;
    @BindView(R.id.switch_show_tv)
    public TextView switchShowTv;
    @BindView(R.id.tv_equip_1)
    public TextView tv_equip_1;
    @BindView(R.id.tv_equip_2)
    public TextView tv_equip_2;
    @BindView(R.id.tv_equip_3)
    public TextView tv_equip_3;
    @BindView(R.id.tv_equip_4)
    public TextView tv_equip_4;
    @BindView(R.id.iv_equip_popup)
    public ImageView iv_equip_popup;

    /**
     * This activity itself, set in onCreate before any other use.
     */
    protected Context context;
    /**
     * Null when the extra is absent, in which case getStationsUrl returns null and the screen
     * finishes.
     */
    protected ItemData menuItem;
    /**
     * Null until onMapReady. markers stays empty while it is null, so the marker branch of
     * onItemClick never runs without a map.
     */
    private GoogleMap map;
    /**
     * A new dialog is built on each popup open; a popup pick dismisses the current one.
     */
    private AlertDialog equipPopup;
    // All stations in the server's order, and those the filter keeps (the list and the markers).
    private final ArrayList<EvListData> stations = new ArrayList<>();
    /**
     * The adapter's own list object: it is final and only cleared and refilled, so
     * notifyDataSetChanged is enough to update the rows.
     */
    private final ArrayList<EvListData> shownStations = new ArrayList<>();
    // One marker per shown station, null where the station has no usable position.
    private final ArrayList<Marker> markers = new ArrayList<>();
    // The features of all stations, in order of first appearance; null selected means all.
    private final ArrayList<String> features = new ArrayList<>();
    /**
     * Null means no filter; otherwise it is one of the entries in features.
     */
    private String selectedFeature;
    /**
     * Resolved once in onCreate and reused by every retry.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_map_activity);
        context = this;
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        url = getStationsUrl();
        // Returning stops before listeners, the map request and the fetch are set up.
        if (url == null) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getScreenTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps shownStations, which is empty until the first answer.
        recyclerView.setAdapter(createAdapter(shownStations));
        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch can change before the map is ready; onMapReady then applies its
                // current state.
                if (map != null) {
                    map.setMapType(isChecked ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
                }
            }
        });
        mapLocSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // showNearMe may turn this switch back off, which calls this listener again and so
                // ends in showAllStations.
                if (isChecked) {
                    showNearMe();
                } else {
                    showAllStations();
                }
            }
        });
        // features is still empty here, so all labels and the popup icon stay hidden until the
        // answer.
        showFilters();
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        fetchStations();
    }

    protected String getScreenTitle() {
        return menuItem != null ? menuItem.getTitle(context) : getString(R.string.gas_stations);
    }

    // The request's url, or null when the screen has nothing to ask for.
    protected String getStationsUrl() {
        if (menuItem == null || menuItem.getUrl() == null) {
            return null;
        }
        return BaseActivity.resolveUrl(menuItem.getUrl(), context);
    }

    /**
     * The list adapter for the shown stations; a subclass returns its own.
     */
    protected RecyclerView.Adapter createAdapter(ArrayList<EvListData> list) {
        return new GasStationMapRecyclerAdapter(context, list, this);
    }

    // What the filters offer for a station.
    protected ArrayList<String> getFeatures(EvListData station) {
        // A station with no amenities has no features, so it appears only while no filter is set.
        return station.getAmenitiesList() != null ? station.getAmenitiesList() : new ArrayList<String>();
    }

    private void fetchStations() {
        // When offline, state 1 shows the error view with a retry button and no text.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            new ApiRequest().execute(AppController.getInstance().getApiService().fetchEvList(url), null,
                    AppHelper.RequestType.EV_LIST, this);
        } else {
            showState(1, null);
        }
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
        // Other request types are ignored here.
        if (type != AppHelper.RequestType.EV_LIST) {
            return;
        }
        if (status != 1 || response.body() == null) {
            showState(4, null);
            return;
        }
        EvListResponse bean = (EvListResponse) response.body();
        // A "failure" status shows the server's message, or the default error text when the
        // message is null.
        if ("failure".equalsIgnoreCase(bean.getStatus())) {
            showState(4, bean.getMessage());
            return;
        }
        // Cleared before refilling so that a retry doesn't duplicate stations or features.
        stations.clear();
        features.clear();
        if (bean.getEvList() != null) {
            stations.addAll(bean.getEvList());
        }
        for (EvListData station : stations) {
            for (String feature : getFeatures(station)) {
                // Empty and repeated features are skipped and the order of first appearance is
                // kept; for example, [Wifi, Food] then [Food, ATM] gives Wifi, Food, ATM.
                if (ListUtils.isNotEmpty(feature) && !features.contains(feature)) {
                    features.add(feature);
                }
            }
        }
        // The filter resets on every load because the old feature may no longer exist.
        selectedFeature = null;
        applyFilter();
    }

    // Fills the four filter labels with the first features; the popup offers them all.
    private void showFilters() {
        TextView[] labels = {tv_equip_1, tv_equip_2, tv_equip_3, tv_equip_4};
        for (int i = 0; i < labels.length; i++) {
            if (i < features.size()) {
                labels[i].setText(features.get(i));
                // With the features from the example above and "Food" selected, only the second
                // label is marked selected.
                labels[i].setSelected(features.get(i).equals(selectedFeature));
                labels[i].setVisibility(View.VISIBLE);
            } else {
                labels[i].setVisibility(View.GONE);
            }
        }
        // The popup icon shows whenever there is at least one feature, even when all of them
        // already fit in the labels.
        iv_equip_popup.setVisibility(features.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Shows, in the list and on the map, the stations that have the selected feature.
    private void applyFilter() {
        shownStations.clear();
        for (EvListData station : stations) {
            // Checked again for each station on every call, so a change to selectedFeature or to
            // stations takes effect on the next applyFilter.
            if (selectedFeature == null || getFeatures(station).contains(selectedFeature)) {
                shownStations.add(station);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        showFilters();
        drawMarkers();
        // The empty state's button, handled by onClickEmptyBtn, clears the filter.
        if (shownStations.isEmpty()) {
            showState(2, null);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    private void selectFilter(int index) {
        // An index with no feature is ignored; such labels are hidden anyway.
        if (index < features.size()) {
            String feature = features.get(index);
            // Tapping the label that is already selected clears the filter, and tapping another
            // label switches to it.
            selectedFeature = feature.equals(selectedFeature) ? null : feature;
            applyFilter();
        }
    }

    private void drawMarkers() {
        if (map == null) {
            return;
        }
        // Clearing the map removes the old markers, so the list is cleared as well to stay
        // aligned.
        map.clear();
        markers.clear();
        for (EvListData station : shownStations) {
            LatLng position = positionOf(station.getLat(), station.getLon());
            // A null entry keeps the indexes equal to shownStations even when a station has no
            // usable position.
            markers.add(position == null ? null : map.addMarker(new MarkerOptions().position(position)
                    .title(station.getTitle()).snippet(station.getStreetAddress())));
        }
        // After a redraw, the camera follows the location switch.
        if (mapLocSwitch.isChecked()) {
            showNearMe();
        } else {
            showAllStations();
        }
    }

    private static LatLng positionOf(String lat, String lon) {
        try {
            // A null or non-numeric value throws and gives null, so the station gets no marker.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (Exception e) {
            return null;
        }
    }

    // Moves the camera so that every marker shows.
    private void showAllStations() {
        if (map == null) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int count = 0;
        LatLng last = null;
        for (EvListData station : shownStations) {
            LatLng position = positionOf(station.getLat(), station.getLon());
            if (position != null) {
                last = position;
                bounds.include(position);
                count++;
            }
        }
        // One point is zoomed to level 14; for several points the bounds are fitted into the full
        // screen width by a third of its height, with 100 px padding (a 1080×2400 screen gives a
        // 1080×800 area). With no points the camera stays where it is.
        if (count == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 14));
        } else if (count > 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels / 3, 100));
        }
    }

    // Moves the camera to the device's last known place, asking for the permission first.
    private void showNearMe() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Turning the switch off fires its listener, which shows all stations while the
            // permission is asked with request code 1.
            mapLocSwitch.setChecked(false);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            // The GPS fix is tried first and the network one second; both are last known places
            // and may be old.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(context, getString(R.string.station_location_unavailable), Toast.LENGTH_SHORT).show();
            // Reset so that the switch doesn't claim "near me" without a place.
            mapLocSwitch.setChecked(false);
        } else if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code isn't checked. Granting turns the switch on, and its listener then
        // calls showNearMe, which now passes the permission check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapLocSwitch.setChecked(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(true);
        // Applies any switch change made before the map was ready.
        map.setMapType(mapThemeSwitch.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        // Draws the markers if the answer came first; otherwise the list is still empty and the
        // answer will draw them later.
        drawMarkers();
    }

    /**
     * A row (position twice) shows its station's marker; a popup row (POPUP_PICK) selects its
     * feature as the filter.
     */
    @Override
    public void onItemClick(View view, int position, int value) {
        // For a popup row, position indexes features, the same list the popup adapter shows.
        if (value == POPUP_PICK) {
            equipPopup.dismiss();
            selectedFeature = features.get(position);
            applyFilter();
        } else if (position >= 0 && position < markers.size() && markers.get(position) != null) {
            markers.get(position).showInfoWindow();
            // The marker came from these same coordinates, so positionOf returns non-null here.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(positionOf(shownStations.get(position).getLat(),
                    shownStations.get(position).getLon()), 15));
        }
    }

    @Override
    public void onItemInfoClick(View view, int position, Object item) {
        showStationInfo(this, (EvListData) item);
    }

    // The station's address, access and phone, with directions to it and a call.
    static void showStationInfo(final BaseActivity activity, final EvListData station) {
        StringBuilder message = new StringBuilder();
        // Empty parts are skipped and the rest are joined by newlines; for example, an address
        // plus a phone with no access comments gives two lines.
        for (String line : new String[]{station.getStreetAddress(), station.getAccessComments(), station.getPhoneNo()}) {
            if (ListUtils.isNotEmpty(line)) {
                message.append(message.length() > 0 ? "\n" : "").append(line);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Permission_Dialog);
        builder.setTitle(station.getTitle());
        builder.setMessage(message.toString());
        // Directions are always offered, a call only when a phone exists, and OK just closes the
        // dialog.
        builder.setPositiveButton(activity.getString(R.string.station_directions), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.openCustomDirections(activity, station.getTitle(), station.getStreetAddress(), station.getLat(), station.getLon());
            }
        });
        if (ListUtils.isNotEmpty(station.getPhoneNo())) {
            builder.setNegativeButton(activity.getString(R.string.station_call), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppHelper.dialPhone(activity, station.getPhoneNo());
                }
            });
        }
        builder.setNeutralButton(activity.getString(R.string.ok), null);
        builder.create().show();
    }

    /** The empty state's button clears the filter; the error state's asks again. */
    public void onClickEmptyBtn(View view) {
        // Which action runs depends on selectedFeature and not on which button was pressed: with a
        // filter set it clears it, otherwise it fetches again.
        if (selectedFeature != null) {
            selectedFeature = null;
            applyFilter();
        } else {
            fetchStations();
        }
    }

    /**
     * Labels one to four map to feature indexes 0 to 3.
     */
    public void onClickEquip1Btn(View view) {
        selectFilter(0);
    }

    public void onClickEquip2Btn(View view) {
        selectFilter(1);
    }

    public void onClickEquip3Btn(View view) {
        selectFilter(2);
    }

    public void onClickEquip4Btn(View view) {
        selectFilter(3);
    }

    /** Opens the list of every feature; picking one filters by it. */
    public void onClickEquipBtn(View view) {
        // A new list is built for each open, over the shared features list.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new EvLocationEquipPopupRecyclerAdapter(context, features, this));
        equipPopup = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(getString(R.string.station_filters))
                .setView(list)
                .create();
        equipPopup.show();
    }

    private void showState(int state, String message) {
        // State 2 shows the empty text with a show-all button, and state 4 shows the message or
        // the default error. Any other state shows the error view without text.
        if (state == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, getString(R.string.station_empty), btnEmpty,
                    getString(R.string.station_show_all));
        } else if (state == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError,
                    message != null ? message : getString(R.string.station_error), btnError, getString(R.string.try_again));
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError, null, btnError, getString(R.string.try_again));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
