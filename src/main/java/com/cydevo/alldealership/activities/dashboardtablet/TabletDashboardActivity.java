/*
 * Builds a dealership dashboard from bundled JSON data. loadMenuData reads the tablet menu, then
 * fills a top pager, a bottom pager, a card grid and a side-menu list. Pager items are filtered by
 * the preferred dealer, and bottom items also by expiration. Each adapter is handed this activity,
 * whose onItemClick passes the tapped ItemData to the inherited handleItemClick. onCreate must
 * call loadDashboard before it reads AppConfig.config to choose the registration button. onResume
 * then makes that choice again on every return to the foreground. A Timer moves the bottom pager
 * forward and is cancelled on reload and in onDestroy.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import config.AppConfig;
import adapters.CenterItemAdapter;
import locale.LocaleWrapper;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

import prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import listeners.OnItemClickListener;

public class TabletDashboardActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;


    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    private String customerId;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.nav_recyclerview)
    RecyclerView navRecyclerview;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.error_textView)
    TextView tvError;

    @BindView(R.id.empty_button)
    Button btnEmpty;

    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.call_icon)
    AppCompatImageView ivCall;

    @BindView(R.id.logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.call_text)
    TextView tvCall;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.toppager)
    ViewPager viewTopPager;

    /**
     * Timer that moves the bottom pager forward. setupViewPagers cancels it and replaces it when a
     * new one is needed, and onDestroy cancels it.
     */
    Timer sliderTimer;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    /**
     * Both recyclers assign this field, so after setup it refers to the side-menu list's manager,
     * since setupNavRecycler runs last.
     */
    private GridLayoutManager layoutManager;
    private TabletDashboardRecyclerAdapter cardAdapter;
    private TabNavRecyclerAdapter navAdapter;

    Dialog dialog;
    /**
     * Both pagers assign this field, so after setupViewPagers it holds the bottom pager's adapter
     * whenever that pager has items.
     */
    private CenterItemAdapter pagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<CarDetailsData> carDetails;
    private ArrayList<ItemData> bottomPagerItems;
    private ArrayList<ItemData> topPagerItems;
    private ArrayList<ItemData> cards;
    private ArrayList<ItemData> menuItems;

    private ActionBarDrawerToggle drawerToggle;

    private ArrayList<ItemData> topItems;
    private ArrayList<ItemData> centerItems;
    private ArrayList<ItemData> tabActions;
    private ArrayList<ItemData> pendingItems;

    private String emptyValue = "";
    private Intent intent;
    /**
     * Set to the activity itself in onCreate. Every loading helper uses it, so none of them can
     * run before onCreate.
     */
    private Context context;

    @BindView(R.id.regst_btn_action_bar)
    Button btn_register;

    @BindView(R.id.regst_btn_action_bar_2)
    Button btn_register_2;


    /**
     * The pager lists start empty; setupViewPagers empties them and appends the filtered items.
     */
    public TabletDashboardActivity() {
        this.bottomPagerItems = new ArrayList<>();
        this.topPagerItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
    }


    private void updateCallText() {
        // A null phone number clears the text rather than formatting it into the call string.
        if (AppConfig.preferredDealer.getPhoneNo() != null) {
            tvCall.setText(getString(R.string.call_us_format, AppConfig.preferredDealer.getPhoneNo()));
        } else {
            tvCall.setText(null);
        }
    }

    /**
     * Clears both pager lists before refilling them from topItems and centerItems, so a repeat
     * call replaces the pages rather than adding to them. Both pagers share the single
     * circlePageIndicator, and the bottom pager is handled second, so its result wins. For
     * example, three top items and one bottom item leave the indicator hidden.
     */
    private void setupViewPagers() {
        topPagerItems.clear();
        bottomPagerItems.clear();
        if (topItems.size() > 0) {
            for (int i = 0; i < topItems.size(); i++) {

                // Items bound to another dealer are hidden
                boolean dlfVisible = true;
                // A null or empty dlfId shows the item for every dealer. Otherwise the id must
                // exactly equal the preferred dealer's dlfId.
                if (topItems.get(i).getDlfId() != null && !topItems.get(i).getDlfId().equals("")) {
                    if (!topItems.get(i).getDlfId().equals(AppConfig.preferredDealer.getDlfId())) {
                        dlfVisible = false;
                    }
                }

                if (dlfVisible) {
                    topPagerItems.add(topItems.get(i));
                }
            }
        }

        if (ListUtils.isNotEmpty(topPagerItems)) {
            viewTopPager.setVisibility(View.VISIBLE);
            pagerAdapter = new CenterItemAdapter(context, topPagerItems, this);
            viewTopPager.setAdapter(pagerAdapter);

            Log.d("Center Item List", String.valueOf(topPagerItems.size()));

            // A single page needs no indicator, so it is shown only for two or more pages.
            if (topPagerItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewTopPager);

            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewTopPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);

        }

        if (centerItems.size() > 0) {
            for (int i = 0; i < centerItems.size(); i++) {

                // Items whose expiration date has passed are hidden
                boolean itemVisible = true;

                if (centerItems.get(i).getExpirationDate() != null && !centerItems.get(i).getExpirationDate().equals("")) {
                    // Stripping whitespace, dashes and colons turns a value laid out as yyyy-MM-dd
                    // HH:mm:ss into the 14-digit form the pattern below reads.
                    String expiration = centerItems.get(i).getExpirationDate().replaceAll("\\s", "").replaceAll("-", "").replaceAll(":", "");

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date expirationDate = dateFormat.parse(expiration);

                        // Only a current time strictly after the expiration hides the item. An
                        // expiration equal to now still shows it.
                        if (Calendar.getInstance().getTime().after(expirationDate)) {

                            itemVisible = false;

                        }
                    } catch (java.text.ParseException e) {
                        // A date that fails to parse is only logged, and the item stays visible.
                        Log.v("Exception", e.getLocalizedMessage());
                    }

                }

                boolean dlfVisible = true;
                if (centerItems.get(i).getDlfId() != null && !centerItems.get(i).getDlfId().equals("")) {
                    if (!centerItems.get(i).getDlfId().equals(AppConfig.preferredDealer.getDlfId())) {
                        dlfVisible = false;
                    }
                }

                // An item reaches the bottom pager only if it passes both the expiration check and
                // the dealer check.
                if (itemVisible && dlfVisible) {
                    bottomPagerItems.add(centerItems.get(i));

                }
            }
        }
        if (ListUtils.isNotEmpty(bottomPagerItems)) {
            viewPager.setVisibility(View.VISIBLE);
            pagerAdapter = new CenterItemAdapter(context, bottomPagerItems, this);
            viewPager.setAdapter(pagerAdapter);

            Log.d("Center Item List", String.valueOf(bottomPagerItems.size()));

            if (bottomPagerItems.size() > 1) {

                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);

            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);

        }

        // A reload stops the last timer first. A slider duration of 0 leaves the pages still.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        // Auto-advance the bottom pager using the slider duration of the first item
        if (bottomPagerItems.size() > 1 && bottomPagerItems.get(0).getSliderDuration() > 0) {
            // The duration is in seconds. A value of 5 gives 5000 ms, so the first move happens 5
            // s after scheduling and then every 5 s.
            long time = bottomPagerItems.get(0).getSliderDuration() * 1000L;
            Log.d("Time", "Time from JSON: " + time);
            final Runnable Update = new Runnable() {
                public void run() {
                    // TimerTask runs on the Timer's own thread. Posting to the ViewPager moves the
                    // page change onto the UI thread, where views may be changed.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The modulo wraps the last page back to the first: with three pages,
                            // index 2 moves to (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % bottomPagerItems.size());
                        }
                    });
                }
            };
            TimerTask sliderTask = new TimerTask() {
                @Override
                public void run() {
                    Update.run();
                }
            };
            sliderTimer = new Timer();

            sliderTimer.schedule(sliderTask, time, time);

        }
    }


    private void loadLogo() {
        // A stored SHL value of "true" selects the bundled logoXHD.png. Any other value, or no
        // stored value, loads the preferred dealer's logo URL.
        String shlString = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if (shlString != null) {
            if (shlString.equals("true")) {
                ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
            } else {
                ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
            }
        } else {
            ImageHelper.loadShlImage(context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
        }
    }

    private void setupCardRecycler() {

        // The isTablet resource chooses the column count: two on a tablet, one otherwise. Apart
        // from that, both branches set up the grid the same way.
        if (getResources().getBoolean(R.bool.isTablet)) {

            Log.d("tablet_or_not", "The testing device is a tablet");

            if (ListUtils.isNotEmpty(cards)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);

                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);


                cardAdapter = new TabletDashboardRecyclerAdapter(context, cards, this);
                recyclerView.setAdapter(cardAdapter);
                layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);

            } else {
                recyclerView.setVisibility(View.GONE);
            }


        } else {

            Log.d("tablet_or_not", "The testing device is not a tablet");

            if (ListUtils.isNotEmpty(cards)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);

                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);


                cardAdapter = new TabletDashboardRecyclerAdapter(context, cards, this);
                recyclerView.setAdapter(cardAdapter);
                layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);

            } else {
                recyclerView.setVisibility(View.GONE);
            }


        }


    }


    private void setupNavRecycler() {


        // A null or empty menu list hides the side-menu list. Otherwise it gets a single-column
        // layout and a TabNavRecyclerAdapter that sends taps back to this activity.
        if (ListUtils.isNotEmpty(menuItems)) {
            navRecyclerview.setNestedScrollingEnabled(false);
            navRecyclerview.setVisibility(View.VISIBLE);

            navAdapter = new TabNavRecyclerAdapter(context, menuItems, this);
            navRecyclerview.setAdapter(navAdapter);
            layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            navRecyclerview.setLayoutManager(layoutManager);

        } else {
            navRecyclerview.setVisibility(View.GONE);
        }


    }


    /**
     * onCreate reads AppConfig.config right after this call, so this method must leave it
     * set.
     */
    private void loadDashboard() {


        loadBackground();
        updateCallText();
        loadLogo();

        // loadMenuData both loads the lists and builds the pagers and recyclers from them.
        loadMenuData();

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        int appSpecfcId = AppConfig.config.getAppSpecificId();
        // customerId is null when no id is stored, and the button checks treat that as no account.
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

    }

    private void loadMenuData() {

        TabletMenuMainResponse tabletMenuMainResponse = JsonAssetLoader.loadTabletMenuMain(context);

        // When the loader returns null, the only effect is a toast. The lists and views built by
        // any earlier load stay as they were.
        if (tabletMenuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");

            topItems = tabletMenuMainResponse.getTopItemList();
            Log.d("tabActions", "Valid Menu Main Response TopItemList: " + topItems);
            centerItems = tabletMenuMainResponse.getCenterItemList();
            Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItems);
            cards = tabletMenuMainResponse.getCardList();
            Log.d("tabActions", "Valid Menu Main Response cardList: " + cards);
            // Without cards tabActions stays null. In this class tabActions is only logged.
            tabActions = ListUtils.isNotEmpty(cards) ? cards.get(0).getTabActions() : null;
            Log.d("tabActions", "Valid Menu Main Response tabActions: " + tabActions);
            menuItems = tabletMenuMainResponse.getMenuItemList();


            // These setups run only after every list above is assigned, because they read
            // topItems, centerItems, cards and menuItems.
            setupViewPagers();
            setupCardRecycler();
            setupNavRecycler();


        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground() {

        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");

    }


    @Override
    public void onItemClick(View view, int position, Object item) {
        // TabNavRecyclerAdapter always hands an ItemData as the item, which this cast relies on.
        ItemData data = (ItemData) item;

        handleItemClick(context, data, position);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        /*language translation*/
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @OnClick({R.id.call_icon, R.id.call_text})
    public void onClickCallBtn(View v) {


        AppHelper.dialPhone(context, AppConfig.preferredDealer.getPhoneNo());
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View v) {
        // The empty and error buttons both rerun the full load, which also rebuilds the pagers and
        // restarts the slider timer.
        loadDashboard();
    }

    @OnClick(R.id.regst_btn_action_bar)
    public void onClickRegistActionButton(View v) {

        // Reloading the config and the stored customer id on each tap lets a sign-in made after
        // the screen was built take effect. A non-empty id opens the points screen, and anything
        // else opens sign-in.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        int appSpecifcId = AppConfig.config.getAppSpecificId();
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        Log.d("pointResponse", "pointresponse: " + customerId);

        if (customerId != null && !customerId.equals("")) {

            Intent intent = new Intent(context, ViewAllPointsActivity.class);
            startActivity(intent);

        } else {
            intent = new Intent(context, SignInActivity.class);
            startActivity(intent);

        }


    }

    @OnClick(R.id.regst_btn_action_bar_2)
    public void onClickRegistActionButton2(View v) {

        // Unlike the first button, this one opens the points screen without checking for a
        // customer id.
        Intent intent = new Intent(context, ViewAllPointsActivity.class);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks the annotated views up
        // in the inflated layout.
        setContentView(R.layout.tablet_dashboard_activity);
        context = this;

        ButterKnife.bind(this);
        dialog = new Dialog(context);
        setSupportActionBar(toolbar);

        // The toggle ties the drawer to the toolbar's home button. syncState sets the icon to
        // match whether the drawer is open or closed.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // getSupportActionBar is non-null here because setSupportActionBar ran above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        loadDashboard();


        // AppConfig.config is set inside loadDashboard, so this check must stay after that
        // call.
        if (AppConfig.config.isShowAccount()) {

            // With accounts enabled, stored cars decide which button shows: any car shows the
            // second button, and no cars show the first.
            carDetails = MyCarStorage.getCarList(context);
            if (ListUtils.isNotEmpty(carDetails)) {

                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);


            } else {

                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);

            }

        } else {
            // With accounts disabled, neither registration button is shown.
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops it from posting page changes to a destroyed activity's pager.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only super runs, so getIntent keeps returning the intent that first started the
        // activity.
        super.onNewIntent(intent);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle handles the home button tap by opening or closing the drawer. Every other
        // item goes to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and on every return to the foreground, so its rule decides
        // the buttons on screen. A stored customer id shows the second button, and no id shows the
        // first.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        if (AppConfig.config.isShowAccount()) {
            carDetails = MyCarStorage.getCarList(context);
            if (customerId != null && !customerId.equalsIgnoreCase("")) {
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
}
