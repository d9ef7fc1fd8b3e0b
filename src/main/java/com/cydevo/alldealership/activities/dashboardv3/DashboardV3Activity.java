/*
 * Builds the dashboard from bundled JSON and stored settings. onCreate binds the views, reloads
 * AppConfig.config, and sets up or locks the drawer. loadDashboard then runs the background, logo,
 * theme, call and tab-bar steps, followed by the sliders, the cards and the side menu. onResume
 * refreshes the account and car views each time the screen returns. Taps from the sliders, cards,
 * drawer, tab bars and header controls all end in BaseActivity's handleItemClick, often with an
 * item built on the spot by buildItem. The only background work is the slider Timer, which is
 * replaced on each reload and cancelled in onDestroy.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.valetparking.ValetParkingActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import adapters.CenterItemAdapter;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import config.AppConfig;
import listeners.OnItemClickListener;
import locale.LocaleWrapper;
import prefs.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dashboard of display versions "v3" and "v3ag": the top and center sliders and the card grid from
 * Menu_Main.json for this dealer, the side list from Menu_LeftNav.json in the drawer, the call,
 * register, car and notification controls, and the tab bar ("v3") or the v5 tab bar ("v5"). A
 * popup item passed as "MENU_ITEM" by the location picker is shown once on start and leads to the
 * valet parking screen.
 */
public class DashboardV3Activity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.call_icon)
    AppCompatImageView ivCall;
    @BindView(R.id.call_icon_white)
    AppCompatImageView callIconWhite;
    @BindView(R.id.call_text)
    TextView tvCall;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_tool_bar)
    ImageView ivToolBar;
    @BindView(R.id.iv_tool_bar_black)
    ImageView ivToolBarBlack;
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
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.toppager)
    ViewPager viewTopPager;
    @BindView(R.id.topimage)
    AppCompatImageView topImage;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.regst_btn_action_bar)
    Button btn_register;
    @BindView(R.id.regst_btn_action_bar_2)
    Button btn_register_2;
    @BindView(R.id.rl_notification_layout)
    RelativeLayout rl_notification_layout;
    @BindView(R.id.iv_notification)
    ImageView iv_notification;
    @BindView(R.id.tv_car_model)
    TextView tv_car_model;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;
    @BindView(R.id.iv_my_cars)
    ImageView iv_my_cars;
    @BindView(R.id.tv_my_cars)
    TextView tv_my_cars;
    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.ll_tab_bar_v5)
    LinearLayout ll_tab_bar_v5;
    @BindView(R.id.rl_home_v5)
    RelativeLayout rl_home_v5;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.rl_locations_v5)
    RelativeLayout rl_locations_v5;
    @BindView(R.id.rl_profile)
    RelativeLayout rl_profile;

    /**
     * Set to the activity in onCreate and passed to every helper, adapter and intent.
     */
    private Context context;
    /**
     * Looked up directly in onCreate rather than bound; setupSideNav either fills it or hides it.
     */
    private RecyclerView navRecyclerView;
    /**
     * Null when the side menu is off, which onOptionsItemSelected checks before using it.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The running slider timer. It is null when the center slider has fewer than two items or a
     * duration of zero or less. It is cancelled before each rebuild and in onDestroy, so no stale
     * task keeps posting page changes.
     */
    private Timer sliderTimer;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_v3_activity);
        context = this;
        ButterKnife.bind(this);
        navRecyclerView = findViewById(R.id.nav_recyclerview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Loaded before the drawer check and before loadDashboard, because both read it.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        // The drawer and its toggle exist only when the app shows a side menu.
        if (AppConfig.config.isShowSideMenu()) {
            drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
            mDrawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            // Locking the drawer closed keeps it from being swiped open when there is nothing to
            // show in it.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Runs before the popup, so the dialog appears over a dashboard that is already filled.
        loadDashboard();

        ItemData popupItem = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing intent, missing extras or a missing MENU_ITEM all leave popupItem null,
            // and then no dialog is shown.
            popupItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        if (popupItem != null) {
            showPopup(popupItem);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cars and sign-in may have changed on another screen.
        updateAccountViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so the timer thread stops posting page changes to a pager that is
        // being destroyed.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the home button first. Without a side menu the toggle is null and
        // the item falls through to the default handling.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadDashboard() {
        // Starts in the loading state. It becomes content only if Menu_Main.json loads; otherwise
        // the error state with code 4 names that file.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The background, logo, theme, call number and tab bars do not depend on Menu_Main.json,
        // so they are set even when that file fails to load.
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        loadLogo();
        applyTheme();
        showCallNumber();
        setupTabBars();

        TabletMenuMainResponse menuMainResponse = JsonAssetLoader.loadTabletMenuMain(context);
        if (menuMainResponse != null) {
            setupTopSlider(menuMainResponse.getTopItemList());
            setupCenterSlider(menuMainResponse.getCenterItemList());
            setupCards(menuMainResponse.getMenuItemList());
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_loading_file_json_format, "Menu_Main.json"));
        }
        // The side menu reads its own file, so it is set up whether or not Menu_Main.json loaded.
        setupSideNav();
    }

    private void loadLogo() {
        // Only a stored "SHL" value of exactly "true" uses the bundled logo file. A missing or any
        // other value uses the preferred dealer's logo URL.
        String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if (shl != null && shl.equals("true")) {
            ImageHelper.loadShlImage(context, topImage, "logoXHD.png");
        } else {
            ImageHelper.loadShlImage(context, topImage, AppConfig.preferredDealer.getLogoUrl());
        }
    }

    /**
     * The dark theme swaps the toolbar image and the call icon for their dark variants and darkens
     * the tab bars.
     */
    private void applyTheme() {
        boolean dark = AppConfig.config.isDarkTheme();
        ivToolBar.setVisibility(dark ? View.GONE : View.VISIBLE);
        ivToolBarBlack.setVisibility(dark ? View.VISIBLE : View.GONE);
        ivCall.setVisibility(dark ? View.GONE : View.VISIBLE);
        callIconWhite.setVisibility(dark ? View.VISIBLE : View.GONE);
        // In the light theme the tab bar backgrounds are left as the layout sets them.
        if (dark) {
            llTabBar.setBackgroundColor(Color.BLACK);
            ll_tab_bar_v5.setBackgroundColor(Color.BLACK);
        }
    }

    private void showCallNumber() {
        // A null number clears the label, so the format string is never filled with a missing
        // value.
        if (AppConfig.preferredDealer.getPhoneNo() != null) {
            tvCall.setText(getString(R.string.call_us_format, AppConfig.preferredDealer.getPhoneNo()));
        } else {
            tvCall.setText(null);
        }
    }

    /**
     * "v3" shows the tab bar and "v5" its own; other versions, "v3ag" among them, show neither. The
     * my-cars tab names benefits for app 497 and inventory for app 506.
     */
    private void setupTabBars() {
        String version = AppConfig.config.getAppDisplayVersion();
        llTabBar.setVisibility("v3".equals(version) ? View.VISIBLE : View.GONE);
        ll_tab_bar_v5.setVisibility("v5".equals(version) ? View.VISIBLE : View.GONE);
        // The divider line shows with either tab bar. "v3ag", for example, hides both bars and the
        // line.
        ivLine.setVisibility("v3".equals(version) || "v5".equals(version) ? View.VISIBLE : View.GONE);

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
    }

    /**
     * An item with a DFLID shows only for that dealer; one without shows for every dealer.
     */
    private boolean isForThisDealer(ItemData item) {
        // Compares dealer ids as exact strings, so an item whose id differs from the preferred
        // dealer's only in spacing or case is hidden.
        return item.getDlfId() == null || item.getDlfId().equals("")
                || item.getDlfId().equals(AppConfig.preferredDealer.getDlfId());
    }

    /**
     * An ExpirationDate laid out as "YYYY-MM-DD HH:MM:SS" hides the item once that moment has
     * passed. A date that does not parse keeps the item.
     */
    private boolean isExpired(ItemData item) {
        if (item.getExpirationDate() == null || item.getExpirationDate().equals("")) {
            return false;
        }
        // Removing whitespace, dashes and colons turns "YYYY-MM-DD HH:MM:SS" into fourteen digits
        // that match the pattern below. A date-only value leaves no digits for the hour fields,
        // fails to parse, and so keeps the item.
        String date = item.getExpirationDate().replaceAll("\\s", "").replaceAll("-", "").replaceAll(":", "");
        try {
            // No time zone is set on the format, so the moment is read in the device's default
            // zone.
            Date expiry = new SimpleDateFormat("yyyyMMddHHmmss").parse(date);
            // after is strict: at the exact expiry second the item still shows.
            return Calendar.getInstance().getTime().after(expiry);
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * The top slider filters by dealer only and has no expiry check, unlike the center slider.
     * Taps on its pages reach onItemClick through this activity.
     */
    private void setupTopSlider(ArrayList<ItemData> topItems) {
        ArrayList<ItemData> topPagerItems = new ArrayList<>();
        if (topItems != null) {
            for (ItemData item : topItems) {
                if (isForThisDealer(item)) {
                    topPagerItems.add(item);
                }
            }
        }
        if (ListUtils.isNotEmpty(topPagerItems)) {
            viewTopPager.setVisibility(View.VISIBLE);
            viewTopPager.setAdapter(new CenterItemAdapter(context, topPagerItems, this));
        } else {
            viewTopPager.setVisibility(View.GONE);
        }
    }

    /**
     * The center slider keeps the unexpired items of this dealer. With two or more it shows the
     * indicator and advances every SliderDuration seconds of its first item, wrapping round.
     */
    private void setupCenterSlider(ArrayList<ItemData> centerItems) {
        ArrayList<ItemData> centerPagerItems = new ArrayList<>();
        if (centerItems != null) {
            for (ItemData item : centerItems) {
                if (!isExpired(item) && isForThisDealer(item)) {
                    centerPagerItems.add(item);
                }
            }
        }
        // Cancelling the earlier timer keeps a retry from leaving two timers advancing the same
        // pager.
        if (sliderTimer != null) {
            sliderTimer.cancel();
            sliderTimer = null;
        }
        if (ListUtils.isNotEmpty(centerPagerItems)) {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new CenterItemAdapter(context, centerPagerItems, this));
        } else {
            viewPager.setVisibility(View.GONE);
        }
        if (centerPagerItems.size() > 1) {
            circlePageIndicator.setVisibility(View.VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
            // A SliderDuration of 5 gives a 5000 ms first delay and the same period. Only the
            // first item's value counts, and the 1000L keeps the product in long.
            long time = centerPagerItems.get(0).getSliderDuration() * 1000L;
            // A duration of zero or less leaves the indicator shown but the slider still.
            if (time > 0) {
                sliderTimer = new Timer();
                sliderTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on the timer's own thread, so the page change is posted
                        // to run on the pager's UI thread.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // The modulo wraps round: with three items, page 2 advances to
                                // page 0.
                                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % centerPagerItems.size());
                            }
                        });
                    }
                }, time, time);
            }
        } else {
            circlePageIndicator.setVisibility(View.GONE);
        }
    }

    private void setupCards(ArrayList<ItemData> items) {
        ArrayList<ItemData> cardItems = new ArrayList<>();
        if (items != null) {
            for (ItemData item : items) {
                if (isForThisDealer(item)) {
                    cardItems.add(item);
                }
            }
        }
        if (ListUtils.isNotEmpty(cardItems)) {
            // Nested scrolling is turned off so the grid does not scroll on its own, apart from
            // the layout that holds it.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new DashboardV3RecyclerAdapter(context, cardItems, this));
            // The grid uses three columns when the isTablet resource is true and two otherwise.
            int columns = getResources().getBoolean(R.bool.isTablet) ? 3 : 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, columns, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The drawer lists Menu_LeftNav.json; a tap closes the drawer and opens the row's screen.
     */
    private void setupSideNav() {
        MenuMainResponse leftNav = JsonAssetLoader.loadMenuLeftNav(context);
        // All three conditions must hold. With the side menu on but an empty item list, the drawer
        // list is hidden.
        if (AppConfig.config.isShowSideMenu() && leftNav != null && ListUtils.isNotEmpty(leftNav.getMenuItemList())) {
            navRecyclerView.setVisibility(View.VISIBLE);
            navRecyclerView.setAdapter(new DashboardV3SideNavAdapter(context, leftNav.getMenuItemList(), new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    handleItemClick(context, (ItemData) item, position);
                }
            }));
            // A one-column grid lays the drawer rows out as a plain vertical list.
            navRecyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        } else {
            navRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With accounts shown, a stored customer id shows the points button, otherwise the register
     * button. A stored car shows its model, otherwise the add-car link.
     */
    private void updateAccountViews() {
        // Reloaded on every resume so that changes to the account setting show up.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        // An empty id counts as signed out, the same test that onClickRegistActionButton uses.
        boolean signedIn = customerId != null && !customerId.equals("");
        if (AppConfig.config.isShowAccount()) {
            btn_register.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            btn_register_2.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        } else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }

        ArrayList<CarDetailsData> cars = MyCarStorage.getCarList(context);
        if (ListUtils.isNotEmpty(cars)) {
            // Only the first stored car is shown; its label joins year, make and model with single
            // spaces.
            CarDetailsData car = cars.get(0);
            tv_car_model.setText(car.getYear() + " " + car.getMake() + " " + car.getModel());
            tv_car_model.setVisibility(View.VISIBLE);
            tv_add_car.setVisibility(View.GONE);
        } else {
            tv_car_model.setVisibility(View.GONE);
            tv_add_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the location's popup item; its button opens the valet parking screen with that item.
     */
    private void showPopup(final ItemData item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
        builder.setTitle(item.getTitle(context));
        builder.setMessage(item.getSubTitle());
        builder.setPositiveButton(getString(R.string.dash_popup_view), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(context, ValetParkingActivity.class);
                // The item goes on to the valet parking screen under the same "MENU_ITEM" key it
                // arrived with.
                intent.putExtra("MENU_ITEM", item);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds an in-memory menu item so that header and tab taps take the same handleItemClick path
     * as items from the JSON files. Any field not set here keeps its default.
     */
    private ItemData buildItem(String type, String title, String subTitle, int tag, String display, String url, String icon) {
        ItemData item = new ItemData();
        item.setType(type);
        item.setTitle(title);
        item.setSubTitle(subTitle);
        item.setTag(tag);
        item.setDisplay(display);
        item.setUrl(url);
        item.setShowIconType(icon);
        return item;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Serves the top slider, the center slider and the card grid, whose adapters all get this
        // activity as their listener.
        handleItemClick(context, (ItemData) item, position);
    }

    @OnClick({R.id.call_icon, R.id.call_text})
    public void onClickCallBtn(View v) {
        // Dials the preferred dealer's number through AppHelper.
        AppHelper.dialPhone(context, AppConfig.preferredDealer.getPhoneNo());
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View v) {
        // Retrying rebuilds the whole dashboard, including new adapters and a fresh slider timer.
        loadDashboard();
    }

    @OnClick(R.id.regst_btn_action_bar)
    public void onClickRegistActionButton(View v) {
        // With a stored customer id the tap opens points; without one it opens sign-in. The check
        // is made again here, so a sign-in since the last resume is honoured.
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        if (customerId != null && !customerId.equals("")) {
            startActivity(new Intent(context, ViewAllPointsV3Activity.class));
        } else {
            startActivity(new Intent(context, SignInV3Activity.class));
        }
    }

    @OnClick(R.id.regst_btn_action_bar_2)
    public void onClickRegistActionButton2(View v) {
        startActivity(new Intent(context, ViewAllPointsV3Activity.class));
    }

    @OnClick(R.id.iv_notification)
    public void onClickNotificationButton(View v) {
        // The bell opens the inbox through the same path as a menu item of type "inbox".
        handleItemClick(context, buildItem("inbox", getString(R.string.dash_notifications), "", 0, "Inbox", "", ""), 0);
    }

    @OnClick(R.id.tv_car_model)
    public void onClickMyCarModelButton(View v) {
        // Builds the My Car item with tag 13, and with no type or URL, for handleItemClick.
        handleItemClick(context, buildItem(null, getString(R.string.my_car), "Vehicle Information and History", 13, "My Car", null, "tile-Wheel-MyCar.png"), 0);
    }

    @OnClick(R.id.tv_add_car)
    public void onClickAddCarButton(View v) {
        handleItemClick(context, buildItem(null, getString(R.string.dash_add_car), "", 63, "Add Car", null, ""), 0);
    }

    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View v) {
        // Starts a fresh dashboard, then finishAffinity closes this activity and those below it in
        // the task, so back does not return to the old stack.
        startActivity(new Intent(context, DashboardV3Activity.class));
        finishAffinity();
    }

    /**
     * App 497 opens its benefits page and app 506 its inventory page; other apps open My Car.
     */
    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View v) {
        if (AppConfig.config.getAppSpecificId() == 497) {
            handleItemClick(context, buildItem("help", getString(R.string.benefits), "View Program Information", 50, "My Benefits",
                    "https://api.dealerlinks.example/app/v1/GetLink.aspx?type=PI&a=SERVERID", "card-benefits-v3-shield.png"), 0);
        } else if (AppConfig.config.getAppSpecificId() == 506) {
            handleItemClick(context, buildItem("help", getString(R.string.inventory), "View our Inventory Online", 50, "Inventory",
                    "https://api.dealerlinks.example/app/v1/GetLink.aspx?type=NEW&a=SERVERID", "card-inventory-v3-RV.png"), 0);
        } else {
            // Other apps open the same item as the car model label.
            onClickMyCarModelButton(v);
        }
    }

    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View v) {
        handleItemClick(context, buildItem("morelocations", getString(R.string.more_locations), "View Our Other Locations", 13,
                "More Locations", "Menu_MoreLocations", "icon-Cellphone.png"), 0);
    }

    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View v) {
        handleItemClick(context, buildItem("menu", getString(R.string.more_options), "Tools, Settings, and More", 16,
                "More", "Menu_More", "tile-Arrows-More.png"), 0);
    }

    @OnClick(R.id.rl_home_v5)
    public void onClickHomeV5Button(View v) {
        // The v5 home tab behaves exactly like the v3 one.
        onClickHomeButton(v);
    }

    /**
     * The default car's service history.
     */
    @OnClick(R.id.rl_history)
    public void onClickHistoryButton(View v) {
        handleItemClick(context, buildItem("feed", getString(R.string.dash_history), "Service History", 32, "History",
                "https://api.example/app/v1/FeedServiceHistory.aspx?a=SERVERID", ""), 0);
    }

    @OnClick(R.id.rl_locations_v5)
    public void onClickLocationsV5Button(View v) {
        // The v5 locations tab opens the same More Locations item as the v3 tab.
        onClickLocationsButton(v);
    }

    /**
     * The account: points when signed up, otherwise registration (BaseActivity's "account").
     */
    @OnClick(R.id.rl_profile)
    public void onClickProfileButton(View v) {
        handleItemClick(context, buildItem("account", getString(R.string.dash_profile), "", 0, "Profile", "", ""), 0);
    }
}
