/*
 * Shows a single-column list of menu entries read from a JSON asset, plus an optional bottom tab
 * bar. The list is chosen by the URL of the ItemData passed in the launching Intent under
 * "MENU_ITEM". onCreate reads that item and its tag, picks tab icons by tag and app-specific id,
 * then initViews sets title, background and logo and calls loadMenuData, which feeds
 * populateMenuList. populateMenuList filters entries by dealer id, adjusts the "morelocations"
 * entry using AppConfig.menuIndex and the GROUP_VERSION preference, and hands the result to
 * MenuRecyclerAdapter. List taps, tab taps and icon taps all end in handleItemClick or a
 * WebViewActivity launch, and the tab and icon handlers then close this screen.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import locale.LocaleWrapper;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

import prefs.PreferenceStore;

import listeners.OnItemClickListener;

import java.util.ArrayList;

public class MenuActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Full list parsed from the JSON asset; loadMenuData replaces it on every call.
     */
    private ArrayList<ItemData> menuItems;
    /**
     * Subset of menuItems given to the adapter. It is created once per activity instance, and
     * populateMenuList appends to it without clearing it first.
     */
    private ArrayList<ItemData> visibleMenuItems = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;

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

    @BindView(R.id.home_icon_iv)
    AppCompatImageView homeIconIv;
    @BindView(R.id.contact_icon_iv)
    AppCompatImageView contactIconIv;
    @BindView(R.id.weather_icon_iv)
    AppCompatImageView weatherIconIv;
    @BindView(R.id.proshop_icon_iv)
    AppCompatImageView proshopIconIv;
    @BindView(R.id.more_icon_iv)
    AppCompatImageView moreIconIv;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.iv_line)
    View ivLine;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_my_cars)
    ImageView ivMyCars;
    @BindView(R.id.tv_my_cars)
    TextView tv_my_cars;


    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;

    /**
     * This activity kept as a Context for toasts, preferences, image helpers and the adapter.
     */
    private Context activity;

    /**
     * Item from the Intent extras. Its URL names the JSON asset to load and its title fills the
     * toolbar.
     */
    private ItemData menuItemData;

    private MenuRecyclerAdapter menuAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Tag copied from menuItemData. A value of 13 selects one tab icon set in onCreate, and a
     * value strictly between 500 and 600 shows menuLayout in initViews.
     */
    private int menuItemTag = 0;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up views in the
     * inflated layout. The action bar is then set up from the bound toolbar. The tab bar and its
     * divider start hidden and are shown only for display version "v3" or "v3ag"; initViews hides
     * them again for "v3ag".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);

        activity = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);
        if(AppConfig.config.getAppDisplayVersion()!=null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))){
            ivLine.setVisibility(View.VISIBLE);
            llTabBar.setVisibility(View.VISIBLE);
        }

        // If the extras are missing or "MENU_ITEM" is null, a toast is shown and the activity
        // finishes, so initViews never runs without menuItemData.
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItemData = getIntent().getExtras().getParcelable("MENU_ITEM");
            if (menuItemData != null) {
                menuItemTag = menuItemData.getTag();
                // With tag 13 the More icon is grey and the My Cars slot gets a non-grey icon.
                // Otherwise it is the reverse, and in both cases the exact icon depends on the
                // app-specific id.
                if (menuItemTag == 13) {
                    ivMore.setImageResource(R.drawable.icon_more_grey_48pt);
                    if (AppConfig.config.getAppSpecificId() == 425) {
                        ivMyCars.setImageResource(R.drawable.icon_car_red_48pt);
                    }else if (AppConfig.config.getAppSpecificId() == 497) {
                        ivMyCars.setImageResource(R.drawable.icon_shield_black);
                        tv_my_cars.setText(getText(R.string.benefits));
                    } else {
                        ivMyCars.setImageResource(R.drawable.icon_car_black_48pt);
                    }
                }
                else {
                    if (AppConfig.config.getAppSpecificId() == 425) {
                       ivMore.setImageResource(R.drawable.icon_more_red_48pt);
                    } else {
                        ivMore.setImageResource(R.drawable.icon_more_black_48pt);
                    }
                    // Ids 497 and 506 also relabel the My Cars tab; 506 only does so in this
                    // branch.
                    if (AppConfig.config.getAppSpecificId() == 497) {
                        ivMyCars.setImageResource(R.drawable.icon_shield_grey);
                        tv_my_cars.setText(getText(R.string.benefits));
                    } else if (AppConfig.config.getAppSpecificId() == 506) {
                        ivMyCars.setImageResource(R.drawable.rv_grey);
                        tv_my_cars.setText(getText(R.string.inventory));
                    } else {
                        ivMyCars.setImageResource(R.drawable.icon_car_grey_48pt);
                    }
                }

                // Runs only after the tab icons are set, so later view setup sees the final icons.
                initViews();
            } else {
                Toast.makeText(activity, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(activity, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * The toolbar's up arrow (android.R.id.home) acts like the back button; any other item goes to
     * the superclass.
     */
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

    /**
     * Copies entries that pass the dealer filter into visibleMenuItems. It then adds or removes
     * the "morelocations" entry and binds the result to the recycler. The multi-state view leaves
     * the loading state only when the list ends up non-empty.
     */
    private void populateMenuList() {
        if (menuItems.size() > 0) {
            for (int i = 0; i < menuItems.size(); i++) {
                boolean add = true;


                // Items tied to a dealer are only shown for that dealer
                if ((menuItems.get(i).getDlfId() != null && !menuItems.get(i).getDlfId().equals(""))) {
                    String dlfid = menuItems.get(i).getDlfId();
                        Log.d("Menu_data", "DFLID inside condition: " + dlfid);
                    // An entry whose dlfId is non-empty and differs from the preferred dealer's is
                    // dropped. Example: dlfId "A" with preferred dealer "B" is skipped, while a
                    // null or empty dlfId keeps the entry for every dealer.
                    if (!dlfid.equals(AppConfig.preferredDealer.getDlfId())) {
                        add = false;
                    }
                }
                if (add) {
                    visibleMenuItems.add(menuItems.get(i));
                }
            }

        }

        // If nothing is left, the recycler is hidden and the multi-state view keeps the loading
        // state set by loadMenuData.
        if (ListUtils.isNotEmpty(visibleMenuItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            // For the "Menu_Contact" menu, with menuIndex -1 and a dealership-group config, a
            // "More Location" entry is appended unless a "morelocations" entry already exists.
            // When menuIndex is not -1, the first such entry is removed instead.
            if (menuItemData.getUrl().equalsIgnoreCase("Menu_Contact") && AppConfig.menuIndex == -1 && AppConfig.config.isDealerShipGroupVersion()) {
                    Log.d("Menu_data", "Inside menudata");

                    boolean exists = false;
                    for (ItemData dataobj: visibleMenuItems) {
                        if(dataobj.getType().equalsIgnoreCase("morelocations")){
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        ItemData itemData = new ItemData("More Location", -1, "morelocations",null);
                        visibleMenuItems.add(itemData);
                    }
            } else if (menuItemData.getUrl().equalsIgnoreCase("Menu_Contact") && (AppConfig.menuIndex != -1)) {
                Log.d("Menu_data", "Outside menudata");
                Log.d("Menu_data", "menuItemList: " + visibleMenuItems);
                for (ItemData dataobj: visibleMenuItems) {
                    Log.d("Item Data: ", String.valueOf(dataobj));
                    if(dataobj.getType().equalsIgnoreCase("morelocations")){
                        Log.d("ok", "Remove");
                        // The break right after remove stops the for-each iterator from being used
                        // on a list that has just changed size.
                        visibleMenuItems.remove(dataobj);
                        break;
                    }
                }
            }
            // When the GROUP_VERSION preference is false (its default), the first entry of type
            // "preferredmenu" or "morelocations" is removed. The loop stops there, so
            // ["a","morelocations","preferredmenu"] becomes ["a","preferredmenu"].
            Boolean isGroupVersion = (Boolean) PreferenceStore.get(activity, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
            for (ItemData dataobj: visibleMenuItems) {
                Log.d("Item Data: ", String.valueOf(dataobj));
                if (!isGroupVersion && dataobj.getType() !=null &&
                        (dataobj.getType().equals("preferredmenu") || dataobj.getType().equals("morelocations"))){
                    visibleMenuItems.remove(dataobj);
                    break;
                }
            }
            menuAdapter = new MenuRecyclerAdapter(activity, visibleMenuItems, this);
            recyclerView.setAdapter(menuAdapter);


            // A span count of 1 with vertical orientation lays the grid out as a single-column
            // list.
            gridLayoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The title text comes from menuItemData.getTitle, which takes the activity as a context.
     */
    private void updateToolbarTitle() {
        tvToolbarTitle.setText(this.menuItemData.getTitle(activity));
    }

    /**
     * States 2 and 4 show a message and a button through AppHelper, state 1 shows no button, and
     * any other value changes nothing. The buttons route to onClickEmptyBtn, which re-runs
     * initViews.
     */
    private void showViewState(int state) {
        if (state == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, getString(R.string.empty_menu_activity), btnError, getString(R.string.empty_menu_activity_btn_text));
        }
        if (state == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError, getString(R.string.error_menu_activity), btnError, getString(R.string.try_again));
        }
        if (state == 1) {
            AppHelper.updateStateView(multiStateView, state, tvError, null);
        }
    }

    /**
     * Sets menuLayout to GONE first so that a re-run after retry hides it again unless the tag is
     * in range. For example, tag 550 shows it, while 500 and 600 do not.
     */
    private void initViews() {
        menuLayout.setVisibility(View.GONE);
        if (menuItemTag > 500 && menuItemTag < 600) {
            menuLayout.setVisibility(View.VISIBLE);
            moreIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_more_button_green));
        }

        if (AppConfig.config.isDarkTheme()) {
            llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
        }
        updateToolbarTitle();
        applyBackground();
        applyLogo();
        // Starts the list load only after title, background and logo are applied.
        loadMenuData();

        // Hides the tab bar and divider for "v3ag", even though onCreate showed them for that
        // version.
        if(AppConfig.config.getAppDisplayVersion()!=null && AppConfig.config.getAppDisplayVersion().equals("v3ag")){
            llTabBar.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        }
    }

    private void applyBackground() {
        ImageHelper.setTopItemImage(activity, ivBackground, "Background.png");
    }

    /**
     * The "SHL" preference is stored as the string "true". When it is set and menuIndex is -1, a
     * fixed logo asset is loaded; otherwise the preferred dealer's logo URL is used. Display
     * version "v4" hides the logo either way.
     */
    private void applyLogo() {
        String shl = (String) PreferenceStore.get(activity, "SHL", null, PreferenceStore.PrefType.STRING);
        if(shl !=null && AppConfig.menuIndex==-1 && shl.equals("true")){
            ImageHelper.loadShlImage(activity, ivLogo, "logoXHD.png");
        }else {
            ImageHelper.loadShlImage(activity, ivLogo, AppConfig.preferredDealer.getLogoUrl());
        }

        if(AppConfig.config.getAppDisplayVersion()!=null && AppConfig.config.getAppDisplayVersion().equals("v4")){
            ivLogo.setVisibility(View.GONE);
        }else {
            ivLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the link with BaseActivity.resolveUrl and passes it with the title and golf type as
     * "URL", "title" and "golf_type". This activity then finishes, so it does not stay on the back
     * stack behind the web view.
     */
    private void openLinkInWebView(String link, String title, String golfType) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", BaseActivity.resolveUrl(link, activity));
        intent.putExtra("title", title);
        intent.putExtra("golf_type", golfType);
        startActivity(intent);
        finish();
    }

    /**
     * The asset name is the item URL plus ".json"; for example, "Menu_Contact" loads
     * "Menu_Contact.json". A null or empty result shows a long toast naming the URL and switches
     * to error state 4, whose button retries through initViews.
     */
    private void loadMenuData() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        String menuFileName = menuItemData.getUrl() + ".json";
        menuItems = JsonAssetLoader.loadItemsFromJson(activity, menuFileName);
        if (ListUtils.isNotEmpty(menuItems)) {
            Log.d("ok", "Valid List " + menuItems.size());
            populateMenuList();
        } else {
            Toast.makeText(activity, getString(R.string.error_loading_file_json_format, menuItemData.getUrl()), Toast.LENGTH_LONG).show();
            showViewState(4);
        }
    }

    /**
     * Both the empty and the error button re-run the whole of initViews rather than only the load.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        initViews();
    }

    @OnClick(R.id.home_icon_iv)
    public void onHomeBtn(View view) {
        onBackPressed();
    }

    /**
     * The contact, weather and pro-shop icons each open a fixed link in WebViewActivity with its
     * own title and golf type.
     */
    @OnClick(R.id.contact_icon_iv)
    public void onContactBtn(View view) {
        openLinkInWebView("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID", "Contact", "GOLF_CONTACT");
    }

    @OnClick(R.id.weather_icon_iv)
    public void onWeatherBtn(View view) {
        openLinkInWebView("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID", "Weather", "GOLF_WEATHER");
    }

    @OnClick(R.id.proshop_icon_iv)
    public void onProShopBtn(View view) {
        openLinkInWebView("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID", "ProShop", "GOLF_PRO_SHOP");
    }

    /**
     * Starts the dashboard, and finishAffinity closes this activity together with those below it
     * in the same task.
     */
    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View view) {
        Intent intent = new Intent(activity, DashboardV3Activity.class);
        startActivity(intent);
        this.finishAffinity();
    }

    /**
     * Builds a "morelocations" item with tag 13 and URL "Menu_MoreLocations". It is passed to
     * handleItemClick as if tapped at position 0, and this screen then finishes.
     */
    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setType("morelocations");
        itemData.setTitle(getString(R.string.more_locations));
        itemData.setSubTitle("View Our Other Locations");
        itemData.setTag(13);
        itemData.setDisplay("More Locations");
        itemData.setUrl("Menu_MoreLocations");
        itemData.setShowIconType("icon-Cellphone.png");

        handleItemClick(activity, itemData, 0);
        finish();
    }

    /**
     * Does the same as the locations tab, but with a "menu" item for "Menu_More" and tag 16.
     */
    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setType("menu");
        itemData.setTitle(getString(R.string.more_options));
        itemData.setSubTitle("Tools, Settings, and More");
        itemData.setTag(16);
        itemData.setDisplay("More");
        itemData.setUrl("Menu_More");
        itemData.setShowIconType("tile-Arrows-More.png");

        handleItemClick(activity, itemData, 0);
        finish();
    }

    /**
     * Ids 497 and 506 build "help" items that point at links, with tag 50. Any other id builds a
     * tag 13 item with no type or URL. Every branch finishes this screen afterwards.
     */
    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View view) {
        if (AppConfig.config.getAppSpecificId() == 497) {
            ItemData itemData = new ItemData();
            itemData.setTitle(getString(R.string.benefits));
            itemData.setSubTitle("View Program Information");
            itemData.setTag(50);
            itemData.setType("help");
            itemData.setDisplay("My Benefits");
            itemData.setUrl("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=PI&a=SERVERID");
            itemData.setShowIconType("card-benefits-v3-shield.png");
            handleItemClick(activity, itemData, 0);
        } else if (AppConfig.config.getAppSpecificId() == 506) {
            ItemData itemData = new ItemData();
            itemData.setTitle(getString(R.string.inventory));
            itemData.setSubTitle("View our Inventory Online");
            itemData.setTag(50);
            itemData.setType("help");
            itemData.setDisplay("Inventory");
            itemData.setUrl("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=NEW&a=SERVERID");
            itemData.setShowIconType("card-inventory-v3-RV.png");
            handleItemClick(activity, itemData, 0);
        } else {
            ItemData itemData = new ItemData();
            itemData.setTitle(getString(R.string.my_car));
            itemData.setSubTitle("Vehicle Information and History");
            itemData.setTag(13);
            itemData.setShowIconType("tile-Wheel-MyCar.png");
            handleItemClick(activity, itemData, 0);
        }
        finish();
    }

    /**
     * Called by MenuRecyclerAdapter with a row's data and position. The cast to ItemData relies on
     * the adapter passing ItemData objects.
     */
    @Override
    public void onItemClick(View v, int position, Object dataItem) {
        ItemData itemData = (ItemData) dataItem;
        Log.d("Pressed", "dataItem: " + dataItem.toString() + " Position: " + position);
        handleItemClick(activity, itemData, position);
    }

    /**
     * Wraps the base context with LocaleWrapper before the activity uses it, so resources and
     * strings resolve through the wrapped locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

}
