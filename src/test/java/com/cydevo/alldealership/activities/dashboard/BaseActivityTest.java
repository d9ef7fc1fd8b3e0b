/*
 * Tests BaseActivity's menu routing, using a SignatureMenuActivity built before each test as the
 * host. Each test seeds preferences or JSON through the server rule, then drives an ItemData
 * through open(). open() calls handleItemClick and takes the next intent the host started.
 * target() turns that intent into one comparable string. The tests cover where every loaded menu
 * item leads, how a saved car and a points response change two destinations, the URL filler, the
 * logout flow with its version-dependent landing screen, and the version dialog.
 */
package com.cydevo.alldealership.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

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
import com.cydevo.alldealership.activities.signinv3.OtpActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.station.ChargingStationActivity;
import com.cydevo.alldealership.activities.station.GasStationActivity;
import com.cydevo.alldealership.activities.station.GasStationMapActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import prefs.PreferenceStore;
import prefs.PreferenceStore.PrefType;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Built anew in chooseTheFirstDealer, so no started intents or dialogs carry over from one
     * test to the next.
     */
    private SignatureMenuActivity host;

    @Before
    public void chooseTheFirstDealer() {
        // preferredDealers and preferredDealer are static, so every test sets them again. get(0)
        // throws if the asset yields an empty list.
        AppConfig.preferredDealers = JsonAssetLoader.loadItemsFromJson(server.context(), "MenuPreferredDealer.json");
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
        host = Robolectric.buildActivity(SignatureMenuActivity.class).setup().get();
    }

    /**
     * Position 0 is passed for every item. getNextStartedActivity removes the oldest queued
     * intent, so each open call must follow exactly one click. It returns null when the item
     * started nothing, for example when it only shows a dialog.
     */
    private Intent open(ItemData item) {
        host.handleItemClick(host, item, 0);
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Share and email actions arrive wrapped in a chooser, so the inner intent is compared
        // instead.
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Gives the class name for explicit intents, otherwise the action plus the decoded data.
        // For example, a dial intent becomes "android.intent.action.DIAL tel:5550100199". A null
        // intent gives "nothing", and missing data prints as "null".
        return intent == null ? "nothing" : intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() + " " + Uri.decode(String.valueOf(intent.getData()));
    }

    /**
     * Stores one car so that the car-owner branches and the v= parameter of the URL filler have a
     * VIN to use.
     */
    private void saveCar() {
        CarDetailsData car = new CarDetailsData();
        car.setVin("1HGCM82633A004352");
        MyCarStorage.saveCar(server.context(), car, false);
    }

    @Test
    public void everyTypeAndTagInTheMenusOpensItsScreen() {
        // Collects every item the app can show: the tablet main list, each card's tab actions, and
        // seven named menu files.
        List<ItemData> items = new ArrayList<>();
        TabletMenuMainResponse main = JsonAssetLoader.loadTabletMenuMain(host);
        items.addAll(main.getMenuItemList());
        for (ItemData card : main.getCardList()) items.addAll(card.getTabActions());
        for (String menu : Arrays.asList("Menu_More", "Menu_CallService", "Menu_Inventory", "Menu_Signin", "Menu_Contact", "Menu_MyCar", "Menu_LeftNav")) {
            items.addAll(JsonAssetLoader.loadItemsFromJson(host, menu + ".json"));
        }
        // Keyed by title, so a title found in several menus keeps only the intent of the last one
        // clicked. The lookups by title below see that last entry.
        Map<String, Intent> opened = new HashMap<>();
        for (ItemData item : items) {
            Intent intent = open(item);
            // getTitle takes the host as a context, so titles come back as the text the user would
            // see.
            opened.put(item.getTitle(host), intent);
        }

        // Each listed screen must be reached by at least one item. A failure names the screen that
        // nothing opened.
        for (Class<?> screen : Arrays.asList(WebViewActivity.class, MenuActivity.class, MapActivity.class, MoreLocationMapActivity.class,
                CCAddConnectedCar.class, GasStationActivity.class, GasStationMapActivity.class, MoreLocationActivity.class,
                EvLocationMapActivity.class, SplashActivity.class, RegistrationActivity.class, MakePaymentInvoiceActivity.class,
                RewardsActivity.class, ChargingStationActivity.class, MyPaymentsActivity.class, ServiceHistoryActivity.class,
                SocialMediaActivity.class, VehicleTypeActivity.class, FavoriteListActivity.class, MakeModelInventoryActivity.class,
                EvHomeActivity.class, MapPinHoleActivity.class, OtpActivity.class, InboxActivity.class, CCHomeActivity.class,
                TutorialActivity.class, ComboBenefitsActivity.class, AccidentReport1Activity.class, DashboardV3Activity.class,
                MPGCalculatorActivity.class, ParkingActivity.class, ScannerActivity.class, AddMyCarActivity.class,
                SignInActivity.class, ForgotPasswordActivity.class, ChangePasswordActivity.class, ScannerListActivity.class)) {
            assertTrue(screen.getSimpleName(), opened.values().stream().anyMatch(i -> target(i).equals(screen.getName())));
        }
        // Phone, email and web items start implicit intents, so their action and decoded URI are
        // compared instead of a class name.
        assertEquals("android.intent.action.DIAL tel:5550100199", target(opened.get("Roadside Assistance")));
        assertEquals("android.intent.action.DIAL tel:5550100101", target(opened.get("Call Service")));
        assertEquals("android.intent.action.SENDTO mailto:sales@northside.example", target(opened.get("Email Us")));
        assertEquals("android.intent.action.VIEW https://roadside.example", target(opened.get("Roadside App")));
        // Only the prefix is fixed. The URL filler appends further parameters after DFLID, such as
        // the device id.
        assertTrue(target(opened.get("Dealer Blog")).startsWith("android.intent.action.VIEW https://www.dealership.example/blog?a=101&DFLID=5"));

        Intent website = opened.get("Visit Our Website");
        assertEquals("https://northside.example", website.getStringExtra("URL"));
        assertEquals("Northside Motors", website.getStringExtra("title"));
        // With no car saved, My Car opens the sign-in menu instead of the car screen, which
        // signedInUsersAndCarOwnersGetTheirOwnScreens contrasts.
        assertEquals("Menu_Signin", ((ItemData) opened.get("My Car").getParcelableExtra("MENU_ITEM")).getUrl());
        assertEquals(RegistrationActivity.class.getName(), target(opened.get("My Account")));
        // Extras tell the opened screen where it was opened from and which mode to use. The
        // coordinates come as strings, not numbers.
        assertEquals("SOURCE_MENU_ACTIVITY", opened.get("Dealer Map").getStringExtra("SOURCE"));
        assertEquals("more", opened.get("Take the Tour").getStringExtra("more"));
        assertEquals("update", opened.get("Check for Updates").getStringExtra("UPDATE"));
        assertEquals("39.7392", opened.get("Directions").getStringExtra("lat"));
        assertEquals("39.6140", opened.get("Body Shop Directions").getStringExtra("lat"));
        assertTrue(((ItemData) opened.get("Service History").getParcelableExtra("MENU_ITEM")).getUrl().contains("?a=101&DFLID=5&u="));
        // Sign Out only shows a confirmation dialog, so nothing was started and the map holds null
        // for it.
        assertNull(opened.get("Sign Out"));
    }

    @Test
    public void signedInUsersAndCarOwnersGetTheirOwnScreens() {
        saveCar();
        // The key ends in the app id 101, so the points response is stored per app. Together with
        // the saved car, this switches both items to their owner screens.
        server.seed("POINT_RESPONSE_101", "success", PrefType.STRING);
        assertEquals(MyCarActivity.class.getName(), target(open(new ItemData("My Car", 13, null, null))));
        // The class is named by string, not by reference, and is compared with target's output.
        assertEquals("com.cydevo.alldealership.activities.signin.ViewAllPointsActivity", target(open(new ItemData("Rewards", 0, "pointscard", null))));
    }

    @Test
    public void theUrlFillerAddsTheAppDealerDeviceTokenVinAndLanguage() {
        saveCar();
        server.seed("fcm_token", "tok1", PrefType.STRING).seed("DEFAULT_LANGUAGE", "es", PrefType.STRING);
        // The expected URLs are built from the same ANDROID_ID the app reads, so they match
        // whatever id Robolectric reports.
        String device = Settings.Secure.getString(host.getContentResolver(), Settings.Secure.ANDROID_ID);

        // resolveUrl swaps SERVERID for the app id 101. It then adds the dealer's DFLID=5,
        // u=device, fcm=tok1, dn=ANDROID, v=the saved VIN and lang=es, in that order.
        assertEquals("https://api.example/x.aspx?a=101&DFLID=5&u=" + device + "&fcm=tok1&dn=ANDROID&v=1HGCM82633A004352&lang=es",
                BaseActivity.resolveUrl("https://api.example/x.aspx?a=SERVERID", host));
        // replaceServerId fills the same fields but leaves out both DFLID and lang.
        assertEquals("https://api.example/x.aspx?a=101&u=" + device + "&fcm=tok1&dn=ANDROID&v=1HGCM82633A004352",
                BaseActivity.replaceServerId("https://api.example/x.aspx?a=SERVERID", host));
    }

    @Test
    public void logoutClearsTheAccountAndReturnsToTheDashboard() throws IOException {
        saveCar();
        server.seed("CUSTOMER_ID", "C100", PrefType.STRING).seed("CUSTOMER_NAME", "Pat", PrefType.STRING)
                .seed("LOGIN_EMAIL_101", "pat@example.com", PrefType.STRING).seed("POINT_RESPONSE_101", "success", PrefType.STRING);

        // Logging out first asks for confirmation, so the click itself starts nothing.
        assertNull(open(new ItemData("Sign Out", 0, "logout", null)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted to the main looper, so it runs only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DashboardActivity.class.getName(), target(shadowOf(host).getNextStartedActivity()));
        // CUSTOMER_ID is reset to an empty string while the other keys are removed, which is why
        // this one check expects "" and not null.
        assertEquals("", PreferenceStore.get(host, "CUSTOMER_ID", null, PrefType.STRING));
        assertNull(PreferenceStore.get(host, "CUSTOMER_NAME", null, PrefType.STRING));
        assertNull(PreferenceStore.get(host, "LOGIN_EMAIL_101", null, PrefType.STRING));
        assertTrue(MyCarStorage.getCarList(host).isEmpty());
        // The host finishes after sending the user to the dashboard, so Back does not return to
        // the signed-in menu.
        assertTrue(host.isFinishing());

        // The dashboard the settings name, or the V3 sign-in for "v3ag".
        String[][] versions = {{"v3", "0", DashboardV3Activity.class.getName()}, {"v4", "0", DashboardV4Activity.class.getName()},
                {"v3ag", "0", SignInV3Activity.class.getName()}, {"v1", "1", TabletDashboardActivity.class.getName()}};
        // Each row holds the display version, the card-dashboard flag and the screen expected
        // after logout. For "v1" with the flag "1", the tablet dashboard is expected.
        for (String[] version : versions) {
            // Rewrites the settings with only the app id and these two fields, so the landing
            // screen depends on them alone.
            server.seedJson("appspecific.json", "{\"a\":101,\"APP_DISPLAY_VERSION\":\"" + version[0] + "\",\"CARD_DASHBOARD\":\"" + version[1] + "\"}");
            // The returned intent is ignored, because this click only opens the dialog. The screen
            // starts after the confirm.
            open(new ItemData("Sign Out", 0, "logout", null));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The version string is the failure message, so a mismatch names the row that failed.
            assertEquals(version[0], version[2], target(shadowOf(host).getNextStartedActivity()));
        }
    }

    @Test
    public void theVersionDialogNamesTheDealerAndTheAppVersion() {
        // Seeds the name and email that the dialog's text is built from.
        server.seed("APP_NAME", "Northside Motors", PrefType.STRING).seed("APP_EMAIL", "sales@northside.example", PrefType.STRING);

        open(new ItemData("Version", 0, "version", null));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AlertDialog puts its message text in android.R.id.message.
        String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The whole message is the failure text, so a mismatch shows what the dialog actually
        // said.
        assertTrue(message, message.contains("sales@northside.example") && message.contains("App version: 1.0"));
    }
}
