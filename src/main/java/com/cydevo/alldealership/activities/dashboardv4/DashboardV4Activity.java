/*
 * Shows the version 4 dealership home screen: a video background, a location label, quick action
 * buttons and a menu dialog anchored to the bottom of the screen, built from the left-menu JSON
 * asset. Each start of the screen and each return to it runs refreshDashboard. That rebuilds the
 * menu lists from the asset, swaps the login and garage buttons depending on whether saved cars
 * exist, and shows the saved location. Every button builds an ItemData by hand and hands it to
 * handleItemClick from BaseActivity. A tap on a menu row does the same after the dialog is
 * dismissed. The dialog's content is set up again on every open from the lists held in fields.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

import config.AppConfig;
import locale.LocaleWrapper;
import prefs.PreferenceStore;

/**
 * Version 4 dashboard with quick action buttons and a side menu dialog
 */
public class DashboardV4Activity extends BaseActivity implements ItemClickListener {

    /*Butter Knife View Bindings*/
    @BindView(R.id.vv_background)
    VideoView videoBackground;
    @BindView(R.id.iv_toolbar)
    ImageView ivToolbar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_ham_menu)
    ImageView ivHamMenu;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_garage)
    Button btGarage;
    @BindView(R.id.bt_browse)
    Button btBrowse;
    @BindView(R.id.bt_shedule)
    Button btShedule;

    /**
     * Used for loading the items as side menu type
     **/
    private ArrayList<ItemData> sideMenuItems, dealershipItems;

    /**
     * Used for storing menu items
     **/
    private ArrayList<ItemData> menuItems;

    /**
     * Side menu Dialog
     **/
    Dialog sideMenuDialog;

    /**
     * Variables to handle the side menu popup and its related things
     **/
    RecyclerView sideMenuRecycler;
    DashboardV4SideMenuRecyclerAdapter sideMenuAdapter;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<CarDetailsData> garageCars;

    /**
     * Basic context variables
     **/
    private Context context;
    private boolean showLoginButton = false;

    /**
     * The base context is attached before onCreate, so every resource lookup in this activity,
     * including the getString calls below, goes through the context returned by
     * LocaleWrapper.wrap.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_v4_activity);
        context = this;

        // Binding needs the inflated layout, so it must follow setContentView. The buttons it
        // fills are used by refreshDashboard just below.
        ButterKnife.bind(this);

        // The lists are created once here and only cleared afterwards. loadSideMenuItems calls
        // clear on each of them, so they must be non-null before the first refreshDashboard.
        menuItems = new ArrayList<>();
        sideMenuItems = new ArrayList<>();
        dealershipItems = new ArrayList<>();

        refreshDashboard();
    }

    /**
     * onResume always follows onCreate, so on first start the dashboard is refreshed twice. Every
     * later return from another screen comes through here and picks up changes to saved cars, the
     * location and the menu data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDashboard();
    }

    /**
     * Refreshes dashboard while coming back from diff activity
     * Need to refresh side menu for each coming back visit of this activity
     * Need to update location for each coming back visit of this activity
     * Need to not show login button and show garage button if user has cars
     */
    private void refreshDashboard() {
        prepareSideMenuDialog();
        // Recomputes sideMenuItems and showLoginButton, which showSideMenu reads the next time the
        // menu is opened.
        loadSideMenuItems();

        // One dialog for the screen's life, so onItemClick and the close buttons dismiss the one
        // on screen even after a refresh.
        if(sideMenuDialog == null) sideMenuDialog = new Dialog(context);

        // Exactly one of the two buttons ends up visible. A list that ListUtils.isNotEmpty accepts
        // hides login and shows garage, and anything else does the reverse.
        garageCars = MyCarStorage.getCarList(context);
        if(ListUtils.isNotEmpty(garageCars)) {
            btLogin.setVisibility(View.GONE);
            btGarage.setVisibility(View.VISIBLE);
        } else {
            btLogin.setVisibility(View.VISIBLE);
            btGarage.setVisibility(View.GONE);
        }

        // With no saved location the label keeps the text it already has: the layout default on
        // first start, or the last location shown.
        String selectedLocation = (String) PreferenceStore.get(context, "SELECTED_LOCATION", null, PreferenceStore.PrefType.STRING);
        if(selectedLocation != null) {
            tvLocation.setText(getString(R.string.current_location_space)+selectedLocation);
        }
    }

    private void prepareSideMenuDialog() {
        
    }

    /**
     * Builds an item of type preferredmenu with url MenuPreferredDealer and tag 9 so the location
     * label goes through the same handler as menu rows.
     */
    @OnClick(R.id.tv_location)
    public void onClickLocationButton(View v) {
        ItemData simpleItem = new ItemData();
        simpleItem.setType("preferredmenu");
        simpleItem.setTitle("");
        simpleItem.setSubTitle("");
        simpleItem.setTag(9);
        simpleItem.setDisplay("");
        simpleItem.setUrl("MenuPreferredDealer");
        simpleItem.setShowIconType("icon-Cellphone.png");

        handleItemClick(context, simpleItem, 0); //0 for original postion
    }

    @OnClick(R.id.iv_ham_menu)
    public void onClickSideMenuButton(View v) {
        showSideMenu();
    }
    /**
     * Unlike the browse and schedule buttons, this item sets no type, display or url, only tag,
     * title, subtitle and icon.
     */
    @OnClick(R.id.bt_login)
    public void onClickLoginButton(View v) {
        ItemData simpleItem = new ItemData();
        simpleItem.setTitle("");
        simpleItem.setSubTitle("");
        simpleItem.setTag(64);
        simpleItem.setShowIconType("icon-Cellphone.png");

        handleItemClick(context, simpleItem, 0); //0 for original postion
    }
    /**
     * Shares tag 13 with the browse button but sets no type or url, so the two items differ only
     * in those fields.
     */
    @OnClick(R.id.bt_garage)
    public void onClickGarageButton(View v) {

        ItemData simpleItem = new ItemData();
        simpleItem.setTitle("");
        simpleItem.setSubTitle("");
        simpleItem.setTag(13);
        simpleItem.setShowIconType("icon-Cellphone.png");
        handleItemClick(context, simpleItem, 0); //0 for original postion
    }
    @OnClick(R.id.bt_browse)
    public void onClickBrowsButton(View v) {

        ItemData simpleItem = new ItemData();
        simpleItem.setType("menu");
        simpleItem.setTitle("");
        simpleItem.setSubTitle("");
        simpleItem.setTag(13);
        simpleItem.setDisplay("");
        simpleItem.setUrl("Menu_Inventory");
        simpleItem.setShowIconType("icon-Cellphone.png");

        handleItemClick(context, simpleItem, 0); //0 for original postion
    }
    @OnClick(R.id.bt_shedule)
    public void onClickSheduleButton(View v) {

        ItemData simpleItem = new ItemData();
        simpleItem.setType("menu");
        simpleItem.setTitle("");
        simpleItem.setSubTitle("");
        simpleItem.setTag(12);
        simpleItem.setDisplay("");
        simpleItem.setUrl("Menu_ServiceDepartment");
        simpleItem.setShowIconType("icon-Cellphone.png");
        handleItemClick(context, simpleItem, 0); //0 for original postion
    }
    /**
     * Builds the side menu from the MY PROFILE and DEALERSHIP sections of the menu data
     */
    private void loadSideMenuItems() {

        // All three lists are emptied first so repeated refreshes don't stack entries. menuItems
        // is then replaced by the loaded list rather than refilled.
        sideMenuItems.clear();
        dealershipItems.clear();
        menuItems.clear();

        ItemData leftMenu = JsonAssetLoader.loadMenuLeft(context);
        if(leftMenu != null){

            menuItems = leftMenu.getItemList();
            ItemData myProfileItem = new ItemData();
            ItemData dealershipItem = new ItemData();
            // Sections are matched by title, ignoring case, and each match adds a title-only
            // header item followed by its children, in data order. Example: sections [DEALERSHIP,
            // MY PROFILE] with cars saved give [DEALERSHIP header, its children, MY PROFILE
            // header, its children].
            for(int i=0; i<menuItems.size();i++) {
                if(menuItems.get(i).getTitle(context).equalsIgnoreCase("MY PROFILE")) {

                    // With no saved cars the MY PROFILE section is left out and the dialog's login
                    // button is shown instead. If the data has no MY PROFILE section,
                    // showLoginButton keeps its previous value.
                    garageCars = MyCarStorage.getCarList(context);
                    if(ListUtils.isNotEmpty(garageCars)) {
                        showLoginButton = false;
                        myProfileItem.setTitle(menuItems.get(i).getTitle(context));
                        sideMenuItems.add(myProfileItem);
                        sideMenuItems.addAll(menuItems.get(i).getItemList());
                    } else {
                        showLoginButton = true;
                    }
                } else if(menuItems.get(i).getTitle(context).equalsIgnoreCase("DEALERSHIP")) {
                    dealershipItem.setTitle(menuItems.get(i).getTitle(context));
                    dealershipItems.add(dealershipItem);
                    dealershipItems.addAll(menuItems.get(i).getItemList());
                    // The whole accumulated dealershipItems list is appended, so a second
                    // DEALERSHIP section would add the first section's entries again along with
                    // its own.
                    sideMenuItems.addAll(dealershipItems);
                }
            }

        } else {
            // On a null menu the lists stay empty, so showSideMenu opens nothing until a later
            // refresh loads the asset.
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The adapter's row listener calls this with the tapped row's item. The dialog is closed
     * first, then the item goes to handleItemClick with its row index.
     */
    @Override
    public void onItemClick(View v, int adapterPosition, Object item) {
        sideMenuDialog.dismiss();
        handleItemClick(context, (ItemData) item, adapterPosition);
    }

    @Override
    public void onItemEvent(View v, int adapterPosition, int identifier) {

    }

    /**
     * Does nothing when the menu is empty. Otherwise the same Dialog gets its content view set
     * again on each open, so the recycler, buttons and listeners are looked up and attached fresh,
     * with a new adapter over the current sideMenuItems.
     */
    private void showSideMenu() {

        if(sideMenuItems != null && sideMenuItems.size() > 0) {
            this.sideMenuDialog.setContentView(R.layout.popup_side_menu_v4);
            Window window = sideMenuDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity plus a full-width, wrap-height layout makes the dialog a sheet along
            // the bottom edge that is as tall as its content.
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            sideMenuRecycler = sideMenuDialog.findViewById(R.id.popup_recycler);
            final ImageView backButton = sideMenuDialog.findViewById(R.id.iv_close);
            final ImageView cancelButton = sideMenuDialog.findViewById(R.id.iv_cancel);
            final Button loginButton = sideMenuDialog.findViewById(R.id.bt_login);
            // showLoginButton comes from the last loadSideMenuItems run and is true only when no
            // cars were saved.
            if(showLoginButton){
                loginButton.setVisibility(View.VISIBLE);
            } else {
                loginButton.setVisibility(View.GONE);
            }

            sideMenuRecycler.setNestedScrollingEnabled(false);
            sideMenuRecycler.setVisibility(View.VISIBLE);
            sideMenuAdapter = new DashboardV4SideMenuRecyclerAdapter(context, sideMenuItems,this);
            sideMenuRecycler.setAdapter(sideMenuAdapter);
            // A GridLayoutManager with one vertical column lays the rows out as a plain list.
            gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            sideMenuRecycler.setLayoutManager(gridLayoutManager);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sideMenuDialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sideMenuDialog.dismiss();
                }
            });

            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent;
                    // The display version picks the sign-in screen: v3, v3ag and v4 open
                    // SignInV3Activity, and null or any other value opens SignInActivity.
                    if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4"))){
                        loginIntent = new Intent(context, SignInV3Activity.class);
                    } else {
                        loginIntent = new Intent(context, SignInActivity.class);
                    }
                    startActivity(loginIntent);
                    sideMenuDialog.dismiss();
                }
            });
            // The transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            sideMenuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sideMenuDialog.show();
        }
    }

}
