/*
 * Turns a tapped menu item into a screen launch, a dialog, a phone call, an email or an external
 * link, for the activities that extend this class. handleItemClick is the entry point: it logs an
 * analytics event, saves the item's context into a shared field, then picks a destination by the
 * item's type. Items with no type, or a type it does not list, fall through to dispatchByTag,
 * which routes by the item's numeric tag. Before a link is passed on, the static URL helpers
 * replace a SERVERID placeholder with app, dealer, device, VIN and language values.
 */
package com.cydevo.alldealership.activities.dashboard;

import static prefs.PreferenceStore.PrefType.STRING;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.accidentReport.AccidentReport1Activity;
import com.cydevo.alldealership.activities.combobenefits.ComboBenefitsActivity;
import com.cydevo.alldealership.activities.connectedcar.CCAddConnectedCar;
import com.cydevo.alldealership.activities.connectedcar.CCHomeActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.evhome.EvHomeActivity;
import com.cydevo.alldealership.activities.inbox.InboxActivity;
import com.cydevo.alldealership.activities.inventory.FavoriteListActivity;
import com.cydevo.alldealership.activities.inventory.MakeModelInventoryActivity;
import com.cydevo.alldealership.activities.inventory.VehicleTypeActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.activities.map.MapPinHoleActivity;
import com.cydevo.alldealership.activities.menu.EvLocationMapActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationMapActivity;
import com.cydevo.alldealership.activities.mpgcalculator.MPGCalculatorActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.mypayment.MyPaymentsActivity;
import com.cydevo.alldealership.activities.parking.ParkingActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerListActivity;
import com.cydevo.alldealership.activities.rewards.RewardsActivity;
import com.cydevo.alldealership.activities.servicehistory.ServiceHistoryActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.activities.signin.ForgotPasswordActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.activities.signinv3.OtpActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.station.ChargingStationActivity;
import com.cydevo.alldealership.activities.station.GasStationActivity;
import com.cydevo.alldealership.activities.station.GasStationMapActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;

import com.google.gson.Gson;

import app.util.AppHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

import prefs.PreferenceStore;

/**
 * Base for screens that show menu items, so each of them can route a click through handleItemClick
 * without its own launch code.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Shared, reused Intent that each launch overwrites just before calling startActivity, so no
     * extras carry over from an earlier click.
     */
    Intent intent;
    /**
     * Set by handleItemClick before any routing runs. The private open helpers, resolveUrl calls
     * and the logout and version dialogs read this field, not a parameter, so they expect
     * handleItemClick to have run first.
     */
    Context context;

    /**
     * Relaunches the splash screen with an UPDATE extra, which is how the "checkfornewupdate" menu
     * type asks for an update check.
     */
    private void launchUpdateCheck() {
        intent = new Intent(context, SplashActivity.class);
        intent.putExtra("UPDATE", "update");
        startActivity(intent);
    }

    /**
     * Builds the suffix that both URL helpers add after SERVERID has been replaced. For a url
     * without "&v=" and a default VIN "ABC", it gives "&u=<device>&fcm=<token>&dn=ANDROID&v=ABC".
     * If the url already has "&v=", or the VIN is null or empty, the "&v=" part is left off, so a
     * VIN is never added twice.
     */
    private static String buildAppendParams(final String url, final Context context) {
        String appendParam = "&u="+ AppController.getCachedDeviceId()+"&fcm="+ AppHelper.getFcmToken(context)+"&dn=ANDROID";
        // The check runs on the url after replacement, so a "&v=" already written into the menu
        // URL wins over the stored default VIN.
        if(!url.contains("&v=") && MyCarStorage.getDefaultVin(context) != null && !MyCarStorage.getDefaultVin(context).equals("")){
            appendParam += "&v="+MyCarStorage.getDefaultVin(context);
        }
        return appendParam;
    }

    /**
     * The item's own URL is replaced with the resolved one before it is sent, so the caller's
     * ItemData is changed. A second call leaves it as is, because the SERVERID placeholder is gone
     * after the first one.
     */
    private void openGasStation(ItemData menuItem){
        intent = new Intent(context, GasStationActivity.class);
        menuItem.setUrl(BaseActivity.resolveUrl(menuItem.getUrl(), context));
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    /**
     * Sends the preferred dealer's coordinates, title and street address, not the item's.
     * AppConfig.preferredDealer must be set, because no null check comes before these reads.
     */
    private void openDirections(ItemData menuItem){
        intent = new Intent(context, MapActivity.class);
        intent.putExtra("MENU_ITEM", menuItem);
        intent.putExtra("lat", AppConfig.preferredDealer.getLatitude());
        intent.putExtra("lon", AppConfig.preferredDealer.getLongitude());
        intent.putExtra("title", AppConfig.preferredDealer.getTitle(context));
        intent.putExtra("ADDRESS", AppConfig.preferredDealer.getStreetAddress());
        startActivity(intent);
    }

    /**
     * Opens a nested menu for the item. The callers that send sign-in items set the URL to
     * "Menu_Signin" before this call.
     */
    private void openMenu(ItemData menuItem){
        intent = new Intent(context, MenuActivity.class);
        intent.putExtra("MENU_ITEM", menuItem);
        Log.d("menu", "MenuItem: " + menuItem);
        startActivity(intent);
    }

    /**
     * Shows a please-wait snackbar on this activity's own content view before the location list
     * starts. The SOURCE extra tells the next screen where the request came from.
     */
    private void openMoreLocations(ItemData menuItem, String eventSource){
        AppHelper.showSnackbar(context, findViewById(android.R.id.content), getString(R.string.please_wait));
        intent = new Intent(context, MoreLocationActivity.class);
        intent.putExtra("SOURCE", eventSource);
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    /**
     * Map version of the locations screen. Both the "moremaplocations" and "morelocations" types
     * end up here with the menu source.
     */
    private void openMoreLocationMap(ItemData menuItem, String eventSource){
        intent = new Intent(context, MoreLocationMapActivity.class);
        intent.putExtra("SOURCE", eventSource);
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    /**
     * Like openGasStation, this resolves the URL into the item itself and sends the whole item.
     * handleItemClick uses it only for feed-type items whose tag is 32 or 33.
     */
    private void openServiceHistory(ItemData menuItem){
        intent = new Intent(context, ServiceHistoryActivity.class);
        menuItem.setUrl(BaseActivity.resolveUrl(menuItem.getUrl(), context));
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    /**
     * Same path as openServiceHistory, for the feed-type items with any other tag.
     */
    private void openSocialMedia(ItemData menuItem){
        intent = new Intent(context, SocialMediaActivity.class);
        menuItem.setUrl(BaseActivity.resolveUrl(menuItem.getUrl(), context));
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    /**
     * Unlike the item-based helpers, this resolves a plain url string and sends URL, title and tag
     * as separate extras, so no ItemData is changed.
     */
    private void openWebView(String url, String title, int tag){
        intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", BaseActivity.resolveUrl(url, context));
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }


    /**
     * Fills in the SERVERID placeholder and adds device, token and, when enabled, language
     * parameters. A url without SERVERID comes back unchanged, with nothing appended. The url must
     * not be null, and AppConfig.config must already be loaded. Example: with app id 12 and
     * dealer DFLID 5, "id=SERVERID" becomes "id=12&DFLID=5&u=<device>&fcm=<token>&dn=ANDROID",
     * then "&v=<vin>" if a default VIN exists, then "&lang=<code>" if language support is on.
     */
    public static String resolveUrl(String url, Context context) {
        // The check is for the literal text, but replaceAll reads its first argument as a regex.
        // This works because "SERVERID" has no regex special characters. Every place where it
        // occurs is replaced.
        if(url.contains("SERVERID")){
            // With no preferred dealer, DFLID is still added but with an empty value, so the
            // parameter is always in the result.
            if(AppConfig.preferredDealer!=null) {
                url = url.replaceAll("SERVERID", AppConfig.config.getAppSpecificId() + "&DFLID=" + AppConfig.preferredDealer.getDlfId());
            }else{
                url = url.replaceAll("SERVERID", AppConfig.config.getAppSpecificId() + "&DFLID=");
            }
            // The suffix comes after the whole replaced url, not where SERVERID was, so it lands
            // at the end even if the placeholder was in the middle.
            url = url + buildAppendParams(url, context);
            if(AppConfig.config.isLanguageSupport()) {
                // If no language has been stored, the read falls back to "", which gives a bare
                // "&lang=" at the end.
                String language = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", STRING);
                Log.d("language", "updateURL language: " + language);
                url = url + "&lang=" + language;
            }
        }

        return url;

    }

    /**
     * Unlike resolveUrl, this adds neither DFLID nor lang; only the app id and
     * the common suffix are added. A url without SERVERID comes back unchanged.
     */
    public static String replaceServerId(String clickedUrl, Context context) {
        // Works on a copy of the reference, so an input without SERVERID is returned as it came
        // in.
        String url = clickedUrl;
        if(clickedUrl.contains("SERVERID")){
            // Adding "" turns the int app id into a String for the replacement text. For example,
            // app id 12 turns "x=SERVERID" into "x=12", and buildAppendParams then adds its suffix
            // after that.
            url = clickedUrl.replaceAll("SERVERID", AppConfig.config.getAppSpecificId()+"");
            url = url + buildAppendParams(url, context);
        }
        return url;
    }




    /**
     * Second stage of routing, used when an item has no type or a type that handleItemClick does
     * not list. A tag of 0 means no action, and any tag not listed below is ignored without
     * notice.
     */
    public void dispatchByTag(Context _context, ItemData menuItem, int position){
        if(menuItem.getTag()!=0) {
            switch (menuItem.getTag()) {
                case 13:
                    // Tag 13 goes to the car screen only when at least one car is stored.
                    // Otherwise the item's own URL is overwritten with "Menu_Signin" and a sign-in
                    // menu opens, so the caller's ItemData is changed.
                    if(ListUtils.isNotEmpty(MyCarStorage.getCarList(_context))){
                        Intent myCarIntent = new Intent(_context, MyCarActivity.class);
                        startActivity(myCarIntent);
                    }else{
                        menuItem.setUrl("Menu_Signin");
                        // openMenu builds its Intent from the shared context field, not from
                        // _context, so that field must already be set.
                        openMenu(menuItem);
                    }
                    break;
                case 41:
                // Tags 41 and 141 both lead to the MPG calculator.
                case 141:
                    intent = new Intent(_context, MPGCalculatorActivity.class);
                    startActivity(intent);
                    break;
                case 42:
                    Intent parkingActivity = new Intent(_context, ParkingActivity.class);
                    startActivity(parkingActivity);
                    break;

                case 51:
                    intent = new Intent(_context, ScannerActivity.class);
                    intent.putExtra("title", menuItem.getTitle(_context));
                    // The SOURCE value "Menumore" tells the scanner which entry point opened it.
                    intent.putExtra("SOURCE", "Menumore");
                    startActivity(intent);
                    break;
                case 63:
                    intent = new Intent(_context, AddMyCarActivity.class);
                    intent.putExtra("MENU_ITEM", menuItem);
                    startActivity(intent);
                    break;
                case 64:
                    Log.d("InsideSignIn", "Inside Base Activity");
                    // Display versions v3, v3ag and v4 use the newer sign-in screen. Any other
                    // value, or a null one, uses the older screen. The "account" and "pointscard"
                    // types in handleItemClick use the same three-way test.
                    if(AppConfig.config.getAppDisplayVersion() !=null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4"))){
                        intent = new Intent(_context, SignInV3Activity.class);
                    }else {
                        intent = new Intent(_context, SignInActivity.class);
                    }
                    intent.putExtra("MENU_ITEM", menuItem);
                    startActivity(intent);
                    break;
                case 65:
                    intent = new Intent(_context, ForgotPasswordActivity.class);
                    startActivity(intent);
                    break;
                case 66:
                    intent = new Intent(_context, ChangePasswordActivity.class);
                    startActivity(intent);
                    break;
                case 67:
                    intent = new Intent(_context, ScannerListActivity.class);
                    intent.putExtra("title", menuItem.getTitle(_context));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds its own local Intent, which hides the shared field, and passes the given strings
     * straight through. Unlike openDirections, it does not depend on the preferred dealer.
     */
    public void openCustomDirections(final Context context, final String title,final String address, final String lat, final String lon){

        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("title", title);
        intent.putExtra("ADDRESS", address);
        startActivity(intent);
    }
    /**
     * Analytics come first, then the context field is stored, then routing runs. A "tel:" type
     * dials at once. Every other type is matched exactly against the cases below, and a null or
     * unlisted type goes on to dispatchByTag.
     */
    public void handleItemClick(final Context _context, final ItemData menuItem, int position) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BaseActivity.this);
        Bundle eventParams = new Bundle();
        String item_title= menuItem.getTitle(_context);
        String udf_url = menuItem.getUrl();
        String menuType = menuItem.getType();

        // Items that open the main menu or belong to the help type get a prefix, so their
        // analytics events are kept apart from items that have the same title.
        if("Menu_Main".equals(udf_url)){
            item_title= "Preffered Location_"+item_title;
        } else if("help".equals(menuType)){
            item_title= "Service Menu_"+item_title;
        }

        // Removes spaces, then turns "&" into "_" in the event name. Example: help item "Oil &
        // Tires" becomes "Service Menu_Oil & Tires", then "ServiceMenu_Oil&Tires", then
        // "ServiceMenu_Oil_Tires", and the event is logged as "udf_ServiceMenu_Oil_Tires". Other
        // punctuation is left as it is.
        String modified_title = item_title.replace(" ", "");
        item_title = modified_title.replace("&", "_");

        eventParams.putString("Type", menuItem.getType());
        eventParams.putString("Tag", String.valueOf(menuItem.getTag()));
        eventParams.putString("Display", menuItem.getDisplay());
        eventParams.putString("Title", item_title);
        eventParams.putString("Subtitle", menuItem.getSubTitle());
        firebaseAnalytics.logEvent("udf_"+item_title, eventParams);
        Log.d("Analytics" , "Item title udf_"+item_title);


        // From this point the private helpers and dialogs use this context, so it has to be set
        // before the switch below runs.
        this.context = _context;

        Log.d(getClass().getSimpleName(), "Clicked_Item  \n"+new Gson().toJson(menuItem));
        // The screen title and raw, unresolved URL are saved on the app controller before any
        // screen is started, so the next screen can read them.
        AppController.getInstance().setScreenTitle(menuItem.getTitle(_context));
        AppController.getInstance().setCurrentUrl(menuItem.getUrl());
        //If item has type assigned
        if(menuItem.getType()!=null) {
            // The test is contains, not startsWith, and the number is the text between the first
            // and second colon. For example, "tel:5551234" dials "5551234". Anything after a
            // second colon is dropped.
            if(menuItem.getType().contains("tel:")){
                AppHelper.dialPhone(_context, menuItem.getType().split(":")[1]);
            }else {

                switch (menuItem.getType()) {
                    case "home":
                        intent = new Intent(_context, DashboardV3Activity.class);
                        startActivity(intent);
                        // finishAffinity ends this activity and the ones below it in the task, so
                        // Back from the new dashboard does not go back through the old menu stack.
                        finishAffinity();
                        break;
                    case "menu":
                        //open nested menu item
                        openMenu(menuItem);
                        break;
                    //----- Map/Directions Opening rules -----//
                    case "directions":
                        openDirections(menuItem);
                        break;
                    case "customdirections":

                        openCustomDirections(_context,menuItem.getTitle(_context),menuItem.getStreetAddress(),menuItem.getLatitude(),menuItem.getLongitude());
                        break;

                    // This and "morelocations" both open the map screen with the menu source. Only
                    // "preferredmenu" opens the list screen.
                    case "moremaplocations":
                        openMoreLocationMap(menuItem, "SOURCE_MENU_ACTIVITY");
                        break;

                    case "addconnectedcar":
                        intent = new Intent(_context, CCAddConnectedCar.class);
                        startActivity(intent);
                        break;

                    case "morelocations":
                        openMoreLocationMap(menuItem, "SOURCE_MENU_ACTIVITY");
                        break;
                    case "station":
                        // "v1" may appear anywhere in the URL. That branch sends the item
                        // unresolved to the map screen. Other URLs go through openGasStation,
                        // which fills in SERVERID first.
                        if (menuItem.getUrl().contains("v1")) {
                            intent = new Intent(_context, GasStationMapActivity.class);
                            intent.putExtra("MENU_ITEM", menuItem);
                            startActivity(intent);
                        } else {
                            openGasStation(menuItem);
                        }
                        break;
                    case "preferredmenu":
                        openMoreLocations(menuItem, "SOURCE_SPLASH_ACTIVITY");
                        break;
                    case "evstations":
                        intent = new Intent(_context, EvLocationMapActivity.class);
                        startActivity(intent);
                        break;
                    case "vehinfo":
                        openWebView(menuItem.getUrl(), menuItem.getTitle(_context), menuItem.getTag());
                        break;
                    case "checkfornewupdate":
                        launchUpdateCheck();
                        break;

                    case "account":
                    case "pointscard":
                        // The app config is reloaded from assets before its id is read, so the
                        // per-app key "POINT_RESPONSE_<id>" is built from fresh data and not from
                        // a config that may have been replaced.
                        AppConfig.config = JsonAssetLoader.loadAppSpecificData(_context);
                        String responsePoint = (String) PreferenceStore.get(context, "POINT_RESPONSE_"+ AppConfig.config.getAppSpecificId(), null, STRING);
                        Log.d("pointResponse", "pointresponse: "+responsePoint);
                        // A stored point response means the user is registered, unless it is null,
                        // empty or "failure" in any letter case. In any of those cases the user
                        // goes to registration instead.
                        if(responsePoint!= null && !responsePoint.equalsIgnoreCase("failure") && !responsePoint.equals("")){
                            if(AppConfig.config.getAppDisplayVersion() !=null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4")) ){
                                intent = new Intent(_context, ViewAllPointsV3Activity.class);
                            }else{
                                intent = new Intent(_context, ViewAllPointsActivity.class);
                            }

                        }else{
                            intent = new Intent(_context, RegistrationActivity.class);
                        }
                        // Each branch above assigns intent, so the launch always uses a target
                        // chosen for this click.
                        startActivity(intent);
                        break;
                    case "signup":
                        intent = new Intent(_context, RegistrationActivity.class);
                        startActivity(intent);
                        break;
                    case "logout":
                        // A dialog that can't be cancelled forces a clear Yes or No before any
                        // account data is removed.
                        AlertDialog.Builder builderLogout = new AlertDialog.Builder(context,R.style.AppTheme_Permission_Dialog);
                        builderLogout.setCancelable(false);
                        builderLogout.setTitle(getString(R.string.sign_out));
                        builderLogout.setMessage(getString(R.string.this_will_remove_account_information));
                        builderLogout.setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the customer and login keys, then writes CUSTOMER_ID
                                // back as an empty string. Later reads therefore find "" rather
                                // than their default value.
                                PreferenceStore.remove(_context, "CUSTOMER_NAME");
                                PreferenceStore.remove(_context, "CUSTOMER_ID");
                                PreferenceStore.remove(_context, "GUEST_LOGIN");
                                PreferenceStore.remove(_context, "PROGRAM_NAME");
                                PreferenceStore.put(_context, "CUSTOMER_ID", "", STRING);
                                // The config is reloaded so the per-app login, password and point
                                // keys are removed for the current app id.
                                AppConfig.config = JsonAssetLoader.loadAppSpecificData(_context);
                                int appId = AppConfig.config.getAppSpecificId();
                                PreferenceStore.remove(_context, "LOGIN_EMAIL_"+appId);
                                PreferenceStore.remove(_context, "LOGIN_PASSWORD_"+appId);
                                PreferenceStore.remove(_context, "POINT_RESPONSE_"+appId);
                                MyCarStorage.clearCarList(_context);
                                // The order of these checks decides where the user lands: v3, v4,
                                // then v3ag, which goes to sign-in rather than a dashboard, then
                                // the card dashboard flag "1", then the default dashboard.
                                if(AppConfig.config.getAppDisplayVersion() !=null && AppConfig.config.getAppDisplayVersion().equals("v3")) {
                                    intent = new Intent(_context, DashboardV3Activity.class);
                                }
                                else if (AppConfig.config.getAppDisplayVersion() !=null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                    intent = new Intent(_context, DashboardV4Activity.class);
                                }
                                else if(AppConfig.config.getAppDisplayVersion() !=null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
                                    intent = new Intent(_context, SignInV3Activity.class);
                                }
                                else if(AppConfig.config.getCardDashboard() !=null && AppConfig.config.getCardDashboard().equals("1") ){
                                    intent = new Intent(_context, TabletDashboardActivity.class);
                                }else{
                                    intent = new Intent(_context, DashboardActivity.class);
                                }
                                startActivity(intent);
                                // Ends the whole stack so that no signed-in screen can be reached
                                // with Back after logout.
                                finishAffinity();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.btn_no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                });
                        // Showing Alert Message
                        AlertDialog alertLogout = builderLogout.create();
                        alertLogout.show();
                        break;
                    case "payment":
                        intent = new Intent(_context, MakePaymentInvoiceActivity.class);
                        startActivity(intent);
                        break;
                    case "rewards":
                        intent = new Intent(_context, RewardsActivity.class);
                        startActivity(intent);
                        break;
                    case "helplocation":
                        intent = new Intent(_context, ChargingStationActivity.class);
                        intent.putExtra("URL", menuItem.getUrl());
                        startActivity(intent);
                        break;
                    case "mypayments":
                        intent = new Intent(_context, MyPaymentsActivity.class);
                        startActivity(intent);
                        break;
                    case "website":
                        // Uses the preferred dealer's website with tag 1, not the item's own URL
                        // or tag. Like call, callservice and email, it needs
                        // AppConfig.preferredDealer to be set.
                        openWebView(AppConfig.preferredDealer.getWebsite(), AppConfig.preferredDealer.getTitle(_context), 1);
                        break;
                    case "callservice":
                        AppHelper.dialPhone(_context, AppConfig.preferredDealer.getPhoneNoService());
                        break;
                    case "call":
                        AppHelper.dialPhone(_context, AppConfig.preferredDealer.getPhoneNo());
                        break;
                    case "email":
                        AppHelper.sendEmail(_context, AppConfig.preferredDealer.getEmail(), "Information Request");
                        break;
                    case "version":
                        // Both values fall back to "" when they are not stored, so the dialog
                        // still shows with an empty title or contact line.
                        final String storeName = (String) PreferenceStore.get(_context, "APP_NAME", "", STRING);
                        final String contactEmail = (String) PreferenceStore.get(_context, "APP_EMAIL", "", STRING);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppTheme_Permission_Dialog);
                        builder.setCancelable(false);
                        builder.setTitle(storeName);
                        builder.setMessage(getString(R.string.for_information_please_contact)+"\n"+contactEmail
                                +"\n\n"+getString(R.string.app_version)+AppHelper.getAppVersionName(_context)+"\n");
                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // Showing Alert Message
                        AlertDialog alertVersion = builder.create();
                        alertVersion.show();
                        break;
                    // These web types, like "vehinfo" and "help", send the item's own URL, title
                    // and tag to openWebView. That URL is resolved there, not here.
                    case "newweb":
                    case "redirect":
                        openWebView(menuItem.getUrl(), menuItem.getTitle(_context), menuItem.getTag());
                        break;


                    case "help":

                        openWebView(menuItem.getUrl(), menuItem.getTitle(_context), menuItem.getTag());
                        break;

                    case "redirectweb":
                        // Resolves the URL and hands it to whichever outside app can view it, not
                        // to the in-app web view.
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseActivity.resolveUrl(menuItem.getUrl(), context)));
                        startActivity(web);
                        break;

                    case "redirectscheme":
                        // The Android URL field is used as a package name.
                        // getLaunchIntentForPackage returns null when no launchable package with
                        // that name is found, and in that case the item's website link is opened
                        // instead.
                        String scheme = menuItem.getUrl_android();
                        String fallbackWebLink = menuItem.getWebsite();
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(scheme);
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }else{
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackWebLink));
                            startActivity(webIntent);
                        }
                        break;

                    case "recalls":
                    case "feed":
                    case "rootfeed":
                        // When the SHL preference is "true" and no car is stored, the item is
                        // redirected to sign-in. If the preference is absent or any other value,
                        // the redirect is skipped.
                        String SHL = (String) PreferenceStore.get(context, "SHL", null, STRING);
                        if(SHL!=null) {
                            if (SHL.equals("true") && !ListUtils.isNotEmpty(MyCarStorage.getCarList(_context))) {
                                // A copy is made so the sign-in redirect does not overwrite the
                                // original item's URL. This differs from tag 13 in dispatchByTag,
                                // which changes the item itself.
                                ItemData signInMenuItem = new ItemData();
                                signInMenuItem.setTitle(menuItem.getTitle(_context));
                                signInMenuItem.setSubTitle(menuItem.getSubTitle());
                                signInMenuItem.setTag(menuItem.getTag());
                                signInMenuItem.setType(menuItem.getType());
                                signInMenuItem.setDisplay(menuItem.getDisplay());
                                signInMenuItem.setShowIconType(menuItem.getShowIconType());
                                signInMenuItem.setUrl("Menu_Signin");
                                openMenu(signInMenuItem);

                                // Leaves the whole switch, so the service-history or social-media
                                // launch below does not also run.
                                break;
                            }
                        }

                        // Tags 32 and 33 choose service history. Every other feed, recall or
                        // rootfeed tag goes to social media. Both paths fill in SERVERID in the
                        // item's URL.
                        if(menuItem.getTag()==32 || menuItem.getTag()==33){
                            openServiceHistory(menuItem);
                        }else{
                            openSocialMedia(menuItem);
                        }
                        break;

                    case "inventoryvehicletype":
                        intent = new Intent(_context, VehicleTypeActivity.class);
                        startActivity(intent);
                        break;
                    case "inventoryfavs":
                        intent = new Intent(_context, FavoriteListActivity.class);
                        startActivity(intent);
                        break;
                    case "inventorymake":
                        intent = new Intent(_context, MakeModelInventoryActivity.class);
                        startActivity(intent);
                        break;
                    case "evhome":
                        intent = new Intent(_context, EvHomeActivity.class);
                        intent.putExtra("title", menuItem.getTitle(_context));
                        startActivity(intent);
                        break;
                    case "holesandpins":
                        intent = new Intent(_context, MapPinHoleActivity.class);
                        startActivity(intent);
                        break;
                    case "otp":
                        intent = new Intent(_context, OtpActivity.class);
                        startActivity(intent);
                        break;
                    case "inbox":
                        intent = new Intent(_context, InboxActivity.class);
                        startActivity(intent);
                        break;
                    case "connectedcar":
                        intent = new Intent(_context, CCHomeActivity.class);
                        startActivity(intent);
                        break;
                    case "tour":
                        // Built from this activity rather than _context. The "more" extra marks
                        // that the tutorial was opened from the menu.
                        intent = new Intent(this, TutorialActivity.class);
                        intent.putExtra("more", "more");
                        startActivity(intent);
                        break;
                    case "combobenefits":
                        intent = new Intent(_context, ComboBenefitsActivity.class);
                        // The URL is resolved here, because the benefits screen gets a plain
                        // string, as openWebView gives.
                        intent.putExtra("URL", BaseActivity.resolveUrl(menuItem.getUrl(), context));
                        intent.putExtra("title", menuItem.getTitle(_context));
                        intent.putExtra("tag", menuItem.getTag());
                        startActivity(intent);
                        break;
                    case "accidentreport":
                        intent = new Intent(_context, AccidentReport1Activity.class);
                        startActivity(intent);
                        break;

                    default:
                        // An unlisted type still gets a second chance by tag, so a new type string
                        // with a known tag keeps working.
                        dispatchByTag(_context, menuItem, position);
                        break;
                }
            }
        } else {
            //If item has no type, dispatch by its tag
            dispatchByTag(_context, menuItem, position);
        }
    }
}
