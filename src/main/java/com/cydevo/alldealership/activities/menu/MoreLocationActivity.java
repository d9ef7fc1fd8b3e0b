/*
 * Lists dealer locations from AppConfig.preferredDealers in one of two modes, picked by the SOURCE
 * extra: a first-run picker (SOURCE_SPLASH_ACTIVITY) with search and no tab bar, or a locations
 * screen with a map button and a bottom tab bar. onCreate checks the extras and calls initScreen,
 * which reloads config, applies theme colours, sets up the header and runs loadLocations.
 * loadLocations fills locations and passes it, or a search-filtered copy, to showLocations, which
 * builds one of two adapters. Search input is debounced through searchHandler and searchRunnable.
 * A tap reaches onItemClick, which either stores the location as preferred and opens a dashboard
 * or hands it to handleItemClick, and onDestroy restores AppConfig.preferredDealer from the stored
 * position.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import locale.LocaleWrapper;
import listeners.ItemClickListener;
import listeners.OnItemClickListener;
import prefs.PreferenceStore;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

import java.util.ArrayList;

/**
 * Acts as the listener for both adapters it creates: onItemSelected dials a location's phone and
 * onItemClick selects a location.
 */
public class MoreLocationActivity extends BaseActivity implements OnItemClickListener, ItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.text_bg_layout)
    LinearLayout textBgLayout;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.message)
    TextView tvMessage;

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

    @BindView(R.id.select_loaction)
    TextView select_loaction;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.map_btn)
    TextView mapBtn;

    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;
    @BindView(R.id.iv_my_cars)
    ImageView iv_my_cars;
    @BindView(R.id.tv_my_cars)
    TextView tv_my_cars;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;
    @BindView(R.id.iv_locations)
    ImageView ivLocations;
    /**
     * Hidden in initScreen, then filled in loadLocations with the first subtitle found and the
     * count of locations that have a subtitle.
     */
    @BindView(R.id.location_details_tv)
    TextView locationDetailsTv;
    @BindView(R.id.total_locations_tv)
    TextView totalLocationsTv;

    /**
     * Set to this in onCreate and passed to every helper call, so it must be assigned before
     * initScreen runs.
     */
    private Context context;
    /**
     * Reused for both the map launch and the dashboard launch.
     */
    private Intent intent;
    /**
     * Starts as the MENU_ITEM extra, becomes the first location when the map button is pressed,
     * and becomes the tapped item in onItemClick.
     */
    private ItemData selectedItem;
    /**
     * Copy of AppConfig.popupItems made in loadLocations, read only by the v3 dashboard branch of
     * onItemClick.
     */
    private ArrayList<ItemData> popupItems;

    private GridLayoutManager gridLayoutManager;
    /**
     * menuAdapter serves the non-splash mode and preferredAdapter the splash mode; showLocations
     * replaces whichever applies on every call.
     */
    private MenuRecyclerAdapter menuAdapter;
    private MoreLocationRecyclerAdapter preferredAdapter;

    /**
     * Holds every location; search results go into filteredLocations, so this list stays whole for
     * clearing the search and for the index lookup in onItemClick.
     */
    private ArrayList<ItemData> locations;
    /**
     * Created in initScreen after loadLocations, then cleared and refilled on each search run.
     */
    private ArrayList<ItemData> filteredLocations;
    /**
     * Read from the SOURCE extra and compared in many places with equalsIgnoreCase, so it must be
     * non-null before initScreen runs.
     */
    private String source;
    long searchDelayMs = 600L;
    long lastKeystrokeTime = 0;
    /**
     * Created during construction of the activity on the main thread, so searchRunnable runs on
     * the UI thread and can touch views.
     */
    Handler searchHandler = new Handler();
    /**
     * Debounced search. A keystroke at t=1000 sets lastKeystrokeTime to 1000 and posts a run for
     * about t=1600; the check needs now > 1000+600-300 = 1300, which passes. The next keystroke's
     * onTextChanged removes pending runs before afterTextChanged posts a new one, so only the
     * latest runs. Matching is a case-insensitive substring test on title or street address;
     * typing only spaces trims to an empty keyword, which every string contains, so all locations
     * are listed.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() > (lastKeystrokeTime + searchDelayMs - 300)) {
                String searchKeyword = et_search.getText().toString().trim();
                // The same list object is reused, so it is cleared first to keep earlier results
                // from building up.
                filteredLocations.clear();
                for (int i = 0; i < locations.size(); i++) {
                    if ((locations.get(i).getTitle(context).toLowerCase().contains(searchKeyword.toLowerCase())) || (locations.get(i).getStreetAddress().toLowerCase().contains(searchKeyword.toLowerCase()))) {
                        filteredLocations.add(locations.get(i));
                    }
                }
                // In splash mode showLocations also drops alternate locations from these results.
                showLocations(filteredLocations);
            }
        }
    };

    /**
     * Retry from the empty or error state reruns initScreen, reloading config and locations from
     * the start.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        initScreen();
    }

    //set Search click here
    @OnClick(R.id.iv_clear)
    public void onClickClearBtn(View view) {
        // Setting empty text fires the TextWatcher, but afterTextChanged posts no search because
        // the length is 0.
        et_search.setText("");
        iv_clear.setVisibility(View.GONE);
        showLocations(locations);
    }

    //set Locations click here
    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View v) {

    }

    //set My Car click here
    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View v) {
        // The app-specific id picks which item this tab opens; initScreen sets the tab's icon and
        // label from the same ids.
        if(AppConfig.config.getAppSpecificId() == 497) {
            ItemData menuItem = new ItemData();
            menuItem.setTitle(getString(R.string.benefits));
            menuItem.setSubTitle("View Program Information");
            menuItem.setTag(50);
            menuItem.setType("help");
            menuItem.setDisplay("My Benefits");
            menuItem.setUrl("https://api.mobileappsauto.com/app/v1/GetLink.aspx?type=PI&a=SERVERID");
            menuItem.setShowIconType("card-benefits-v3-shield.png");
            // The item is built here rather than taken from the list, so position 0 is passed.
            handleItemClick(context, menuItem, 0);
        } else if(AppConfig.config.getAppSpecificId() == 506) {
            ItemData menuItem = new ItemData();
            menuItem.setTitle(getString(R.string.inventory));
            menuItem.setSubTitle("View our Inventory Online");
            menuItem.setTag(50);
            menuItem.setType("help");
            menuItem.setDisplay("Inventory");
            menuItem.setUrl("https://api.mobileappsauto.com/app/v1/GetLink.aspx?type=NEW&a=SERVERID");
            menuItem.setShowIconType("card-inventory-v3-RV.png");
            handleItemClick(context, menuItem, 0);
        } else {
            //For MyCar
            ItemData menuItem = new ItemData();
            menuItem.setTitle(getString(R.string.my_car));
            menuItem.setSubTitle("Vehicle Information and History");
            menuItem.setTag(13);
            menuItem.setShowIconType("tile-Wheel-MyCar.png");
            handleItemClick(context, menuItem, 0);
        }
        //close the current activity
        finish();
    }

    //set Home click here
    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View v) {
        // Always opens DashboardV3Activity; onCreate shows the tab bar only for display versions
        // v3 and v3ag.
        startActivity(new Intent(context, DashboardV3Activity.class));
        finish();
    }

    //set More Button click here
    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View v) { //For More Button
        // A "menu" item whose url is Menu_More, handed to handleItemClick as the More screen
        // request.
        ItemData menuItem = new ItemData();
        menuItem.setType("menu");
        menuItem.setTitle(getString(R.string.more_options));
        menuItem.setSubTitle("Tools, Settings, and More");
        menuItem.setTag(16);
        menuItem.setDisplay("More");
        menuItem.setUrl("Menu_More");
        menuItem.setShowIconType("tile-Arrows-More.png");
        handleItemClick(context, menuItem, 0);
        //close the current activity
        finish();
    }

    @OnClick(R.id.map_btn)
    public void onClickMapBtn(View view) {
        AppHelper.showSnackbar(context, findViewById(android.R.id.content), getString(R.string.please_wait));
        // With no locations, the map gets the MENU_ITEM that came in with the intent instead of a
        // list entry.
        if (ListUtils.isNotEmpty(locations)) selectedItem = locations.get(0);
        intent = new Intent(context, MoreLocationMapActivity.class);
        intent.putExtra("SOURCE", source);
        intent.putExtra("MENU_ITEM", selectedItem);
        startActivity(intent);
        // Finishing here means back from the map does not return to this screen.
        finish();
    }


    /**
     * Builds locations, sets search visibility, shows the list or the error state, fills the count
     * and "near" texts, and refreshes popupItems.
     */
    private void loadLocations() {
        // The loading state stays until showLocations sets content or showStateView sets the
        // error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // A new list is filled from AppConfig.preferredDealers in the same order, so indexes here match
        // AppConfig.preferredDealers, which onItemClick relies on. Search filtering never alters the
        // global list.
        locations = new ArrayList<ItemData>();
        locations.addAll(AppConfig.preferredDealers);
        if (ListUtils.isNotEmpty(locations)) {
            // Overrides setupHeader's choice: in splash mode 7 dealers show the search bar and 3
            // hide it; outside splash it is hidden.
            if (locations.size() > 5 && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                rl_search.setVisibility(View.VISIBLE);

            } else {
                rl_search.setVisibility(View.GONE);
            }
            showLocations(locations);
        } else {
            // No dealers gives state 4, whose retry button calls initScreen again.
            showStateView(4);
        }

        Log.d("Inside_readSelectedJson","More Location Activity");

        int i;
        int total = 0;
        int found = 0;
        // Counts entries with a non-empty subtitle: subtitles "A", "" and "B" give a total of 2.
        for (i = 0; i < locations.size(); i++) {
            if (!(locations.get(i).getSubTitle().equalsIgnoreCase(""))) {
                total++;
            }
        }

        totalLocationsTv.setText(Integer.toString(total));

        if(locations.size() > 0) {
            // show the first location that has a subtitle
            for (i = 0; found == 0 && i < locations.size(); i++) {
                if (!(locations.get(i).getSubTitle().equalsIgnoreCase(""))) {
                    locationDetailsTv.setText(getString(R.string.locations_near)+locations.get(i).getSubTitle());
                    found = 1;
                }
            }
        }

        // Rebuilt on every load, so a retry does not add the popup items twice.
        popupItems = new ArrayList<ItemData>();
        if(AppConfig.popupItems != null) {
            popupItems.addAll(AppConfig.popupItems);
        }
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * Splash mode shows the message and search bar and hides the logo, map button and tab bar;
     * otherwise the reverse. initScreen runs this before loadLocations, which can hide the search
     * bar again.
     */
    private void setupHeader() {
        if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            tvMessage.setVisibility(View.VISIBLE);
            select_loaction.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.GONE);
            llTabBar.setVisibility(View.GONE);
            textBgLayout.setVisibility(View.GONE);
            mapBtn.setVisibility(View.GONE);
            // Undoes the up arrow that onCreate turned on.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
        } else {
            tvMessage.setVisibility(View.GONE);
            select_loaction.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
            textBgLayout.setVisibility(View.VISIBLE);
            mapBtn.setVisibility(View.VISIBLE);
            // Outside splash the logo comes from the SHL flag: "true" loads the bundled
            // logoXHD.png, and any other value or no value loads AppConfig.preferredDealer's logo
            // URL.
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
        }
    }

    /**
     * The parameter shadows the field, so callers choose between the full list and
     * filteredLocations. Each call makes a new adapter and a one-column vertical grid manager.
     */
    private void showLocations(ArrayList<ItemData> locations) {
        AppHelper.dismissProgress();
        if (ListUtils.isNotEmpty(locations)) {
            if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                ArrayList<ItemData> originalLocations=new ArrayList<>();
                for (int i = 0; i < locations.size(); i++) {
                    // Keeps entries whose alternatelocation is null or "0": items with null, "0"
                    // and "1" show only the first two.
                    if(locations.get(i).getAlternatelocation()!=null) {
                        if (locations.get(i).getAlternatelocation().equals("0"))
                            originalLocations.add(locations.get(i));
                    }
                    else {
                        originalLocations.add(locations.get(i));
                    }
                }
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                preferredAdapter = new MoreLocationRecyclerAdapter(context, originalLocations, this);
                recyclerView.setAdapter(preferredAdapter);
                gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                menuAdapter = new MenuRecyclerAdapter(context, locations, this);
                recyclerView.setAdapter(menuAdapter);
                gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        } else {
            // An empty list only hides the RecyclerView and leaves the state view as it was, so a
            // search with no hits shows an empty area.
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void setToolbarTitle() {
        if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            tvToolbarTitle.setText(getString(R.string.app_name));
        } else {
            tvToolbarTitle.setText(getString(R.string.more_locations));
        }
    }

    /**
     * Codes 2, 4 and 1 set the empty, error and plain states; any other value changes nothing.
     */
    private void showStateView(int viewState) {
        if (viewState == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_menu_activity), btnError, getString(R.string.empty_menu_activity_btn_text));
        }
        if (viewState == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError, getString(R.string.error_menu_activity), btnError, getString(R.string.try_again));
        }
        if (viewState == 1) {
            AppHelper.updateStateView(multiStateView, viewState, tvError, null);
        }
    }

    /**
     * The order matters: config is reloaded first because theme and id checks read it, setupHeader
     * runs before loadLocations so the count-based search visibility wins, and filteredLocations
     * exists before the watcher can start a search.
     */
    private void initScreen() {
        // Replaces the global AppConfig.config with data loaded again from the app's assets.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        totalLocationsTv.setVisibility(View.GONE);
        locationDetailsTv.setVisibility(View.GONE);
        // Dark theme gives white message text, otherwise black.
        if(AppConfig.config.isDarkTheme()) {
            tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvMessage.setTextColor(Color.parseColor("#000000"));
        }

        if(AppConfig.config.isDarkTheme()) {
            llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
            // In dark theme, app id 425 gets the red map icon and all other ids get the grey one;
            // light theme keeps the layout's icon.
            if(AppConfig.config.getAppSpecificId() == 425) {
                ivLocations.setImageResource(R.drawable.icon_map_red_48pt);
            } else {
                ivLocations.setImageResource(R.drawable.icon_map_grey_48pt);
            }
        }

        setToolbarTitle();
        Log.d("Inside_Init_setToolBar","More Location Activity");
        loadBackground();
        Log.d("Inside_Init_setBckGrnd","More Location Activity");
        setupHeader();
        Log.d("Inside_Init_setLogo","More Location Activity");
        loadLocations();
        Log.d("Inside_Init_JSON","More Location Activity");

        filteredLocations = new ArrayList<>();
        iv_clear.setVisibility(View.GONE);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.equals("")) {
                    // Text that trims to empty hides the clear button and restores the full list
                    // at once, with no debounce; other text shows the clear button and cancels the
                    // pending search so afterTextChanged can post a fresh one.
                    if (et_search.getText().toString().trim().equals("")) {
                        iv_clear.setVisibility(View.GONE);
                        showLocations(locations);
                    } else {
                        iv_clear.setVisibility(View.VISIBLE);
                        searchHandler.removeCallbacks(searchRunnable);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text schedules a search; clearing is handled in onTextChanged.
                if (s.length() > 0) {
                    lastKeystrokeTime = System.currentTimeMillis();
                    searchHandler.postDelayed(searchRunnable, searchDelayMs);
                }
            }
        });

        //For MyCar Button
        if(AppConfig.config.getAppSpecificId() == 497) {
            // The same ids that onClickMyCarButton checks choose the tab's icon and label.
            iv_my_cars.setImageResource(R.drawable.icon_shield_grey);
            tv_my_cars.setText(getText(R.string.benefits));
        } else if(AppConfig.config.getAppSpecificId() == 506) {
            iv_my_cars.setImageResource(R.drawable.rv_grey);
            tv_my_cars.setText(getText(R.string.inventory));
        } else {
            iv_my_cars.setImageResource(R.drawable.icon_car_grey_48pt);
            tv_my_cars.setText(getString(R.string.my_car));
        }
    }

    /**
     * Looks up the phone number through preferredAdapter, the adapter showLocations builds in
     * splash mode.
     */
    @Override
    public void onItemSelected(View view, int position, int actionCode) {
        AppHelper.dialPhone(context, preferredAdapter.getItem(position).getPhoneNo());
    }

    /**
     * The adapter position refers to the shown list, which may be filtered, so the loop maps the
     * item to its index in locations by DlfId. Example: a search shows the location at index 4 as
     * row 0, so position becomes 4. With duplicate DlfIds the last match wins, and with no match
     * the adapter position is kept.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        selectedItem = (ItemData) item;
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).getDlfId().equals(selectedItem.getDlfId())) {
                position = i;
            }
        }
        if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            // Taps on items with tag 0 or an empty type are ignored.
            if (selectedItem.getTag() != 0 && selectedItem.getType() != null && !selectedItem.getType().equals("")) {
                // Valid because locations mirrors AppConfig.preferredDealers index for index.
                AppConfig.preferredDealer = AppConfig.preferredDealers.get(position);
                // Stores the choice in several places (position, status flag, selected index,
                // DlfId and title under SELECTED_LOCATION) before the dashboard opens.
                AppHelper.setSelectedMenuPreferredDealerPosition(context, position);
                AppHelper.setPreferredDealershipStatus(context, true);
                AppConfig.selectedLocationIndex = position;
                AppHelper.setSelectedDflid(context, selectedItem.getDlfId());
                String selectedstring = AppConfig.preferredDealers.get(position).getTitle(context);
                PreferenceStore.put(context, "SELECTED_LOCATION", selectedstring, PreferenceStore.PrefType.STRING);
                // Dashboard choice: v3 or v3ag opens DashboardV3Activity with a possible popup, v4
                // opens DashboardV4Activity, cardDashboard "1" opens TabletDashboardActivity, and
                // anything else opens DashboardActivity.
                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                    intent = new Intent(context, DashboardV3Activity.class);
                    // Per-location count of popups already shown, 0 if none is stored.
                    int popupshow = (Integer) PreferenceStore.get(context, "VALET_POPUP_" + selectedItem.getDlfId(), 0, PreferenceStore.PrefType.INTEGER);
                    if (ListUtils.isNotEmpty(popupItems)) {
                        boolean locationMatch = true;
                        // At most one popup item is attached, the first without a DlfId or with
                        // the selected location's. Items with a DlfId for another location are
                        // skipped. With a maximum of 3 and a count of 2, the count
                        // becomes 3 and the popup is passed on. On the next selection 3 < 3 fails.
                        for (int i = 0; i < popupItems.size(); i++) {
                            locationMatch = true;
                            if (popupItems.get(i).getDlfId() != null && !popupItems.get(i).getDlfId().equalsIgnoreCase(selectedItem.getDlfId())) {
                                locationMatch = false;
                            }
                            Log.d("show popup count: ", "popupshow: " + popupshow + " popupList.get(i).getMaxDisplayCount(): " + popupItems.get(i).getMaxDisplayCount());
                            if (locationMatch && popupshow < popupItems.get(i).getMaxDisplayCount()) {
                                popupshow = popupshow + 1;
                                PreferenceStore.put(context, "VALET_POPUP_" + selectedItem.getDlfId(), popupshow, PreferenceStore.PrefType.INTEGER);
                                Log.d("show popup count: ", "popupshow: " + popupshow + " popupList.get(i).getMaxDisplayCount(): " + popupItems.get(i).getMaxDisplayCount());
                                intent.putExtra("SOURCE", source);
                                intent.putExtra("MENU_ITEM", popupItems.get(i));
                                break;
                            }
                        }
                    }
                } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                    intent = new Intent(context, DashboardV4Activity.class);
                } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                    intent = new Intent(context, TabletDashboardActivity.class);
                } else {
                    intent = new Intent(context, DashboardActivity.class);
                }
                // Clearing the task leaves the dashboard as the only screen, so back does not
                // return to this picker.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            if (selectedItem.getTag() != 0 && selectedItem.getType() != null && !selectedItem.getType().equals("")) {
                // The dealer is switched for the contact action, but only when OLC is "true" is
                // the position stored; otherwise onDestroy restores the earlier dealer.
                AppConfig.menuIndex = position;
                AppConfig.preferredDealer = AppConfig.preferredDealers.get(position);
                String olcpos = (String) PreferenceStore.get(context, "OLC", null, PreferenceStore.PrefType.STRING);
                if (olcpos != null && olcpos.equals("true")) {
                    AppConfig.selectedLocationIndex = position;
                    AppHelper.setSelectedMenuPreferredDealerPosition(context, position);
                }
                // Rewriting the url makes handleItemClick treat the tap as a contact request for
                // this location.
                selectedItem.setUrl("Menu_Contact");
                handleItemClick(context, selectedItem, position);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so this screen's resources use the locale chosen by
        // LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * ButterKnife must bind before any view field is used, and AppConfig.config is read before
     * initScreen reloads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_location_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        ivLogo.setVisibility(View.GONE);
        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);

        // AppConfig.config must already be loaded here. initScreen only reloads it later.
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            ivLine.setVisibility(View.VISIBLE);
            llTabBar.setVisibility(View.VISIBLE);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            // When extras exist but have no SOURCE key, splash mode is assumed.
            source = getIntent().getExtras().getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");
            selectedItem = getIntent().getExtras().getParcelable("MENU_ITEM");
            // Only non-splash mode needs a MENU_ITEM; a missing one closes the screen with a
            // toast.
            if (selectedItem == null && !source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                initScreen();
            }
        } else {
            // With no extras at all, the screen shows a toast and closes.
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any menu index left from before; onItemClick sets it again in non-splash mode.
        AppConfig.menuIndex = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the menu index again on exit so it does not outlive this screen.
        AppConfig.menuIndex = -1;
        // Resets the global selection to the stored preferred position. This undoes a selection
        // made here without OLC, and in the splash flow it reads the position just saved.
        // Left at first start without a choice, no position is stored (-1) and none is restored;
        // nor is one past the end of the list.
        if (AppHelper.getSelectedMenuPreferredDealerPosition(context) != -1 && AppHelper.getSelectedMenuPreferredDealerPosition(context) < AppConfig.preferredDealers.size())
            AppConfig.preferredDealer = AppConfig.preferredDealers.get(AppHelper.getSelectedMenuPreferredDealerPosition(context));
    }
}
