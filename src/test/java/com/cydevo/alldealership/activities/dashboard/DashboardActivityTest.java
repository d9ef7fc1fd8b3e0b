/*
 * Tests DashboardActivity end to end under Robolectric. The tests cover its slides and tile grid,
 * the call, email and account buttons, a guest adding a car, the slide timer across a refresh, the
 * rating popup, a returned accident-report message, and the left menu of app 2. Each test may seed
 * preferences or replace a JSON asset through the server rule before start() builds the activity.
 * It then clicks views and reads the intent the dashboard started. row() must lay a list out
 * before a row can be fetched, and next() takes one started intent per call.
 */
package com.cydevo.alldealership.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;
import static testsupport.StandInServer.layOut;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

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
import prefs.PreferenceStore.PrefType;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void chooseTheFirstDealer() {
        // Sets the static dealer choice only. The dashboard is built by each test, because several
        // tests must seed data before it is created.
        AppConfig.preferredDealers = JsonAssetLoader.loadItemsFromJson(server.context(), "MenuPreferredDealer.json");
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
    }

    private DashboardActivity start(Intent intent) {
        // setup() runs create, start and resume, so anything the dashboard reads at creation must
        // be seeded before this call.
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /** Lays the list out on a phone-sized screen and returns the row at position. */
    private static View row(RecyclerView list, int position) {
        layOut(list);
        // Without the layout pass the holder is null and this line throws. An index beyond the
        // adapter count fails the same way.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String next(DashboardActivity dashboard) {
        // Removes the oldest started intent, so two calls in a row read two different starts. If
        // nothing was started this throws a NullPointerException.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void showsTheDealersSlidesMenuAndContacts() {
        DashboardActivity dashboard = start(new Intent());

        ViewPager slider = dashboard.findViewById(R.id.pager);
        // The two slides come from the default main-menu asset.
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals("Call us: 5550100100", ((TextView) dashboard.findViewById(R.id.call_text)).getText().toString());
        // The dashboard stores the dealer's name in the shared preferences file "app_preferences",
        // where other screens can read it.
        assertEquals("Northside Motors", server.context().getSharedPreferences("app_preferences", 0).getString("APP_NAME", null));

        // Tapping the first page opens the slide's link in the web view, with the app id and
        // dealer id filled into its URL.
        click(slider.getChildAt(0));
        Intent slide = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), slide.getComponent().getClassName());
        assertTrue(slide.getStringExtra("URL").contains("type=specials&a=101&DFLID=5"));

        RecyclerView grid = dashboard.findViewById(R.id.recyclerview);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Tile 5 of the nine is the contact tile, which opens the Contact menu instead of a screen
        // of its own.
        click(row(grid, 5).findViewById(R.id.image));
        Intent contact = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("Menu_Contact", ((ItemData) contact.getParcelableExtra("MENU_ITEM")).getUrl());

        click(dashboard.findViewById(R.id.call_icon));
        assertEquals("android.intent.action.DIAL tel:5550100100", next(dashboard));
    }

    @Test
    public void aGuestsMyCarTileLeadsToAddingAVehicle() {
        DashboardActivity dashboard = start(new Intent());
        // Tile 1 is My Car. Each later screen is built from the intent the previous one started,
        // so the chain runs dashboard, menu, then add-car.
        click(row(dashboard.findViewById(R.id.recyclerview), 1).findViewById(R.id.image));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        click(row(menu.findViewById(R.id.recyclerview), 3));
        AddMyCarActivity addCar = Robolectric.buildActivity(AddMyCarActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ((EditText) addCar.findViewById(R.id.et_name)).setText("Olu's wagon");
        ((EditText) addCar.findViewById(R.id.et_vin)).setText("1HGCM82633A004352");
        // Submitting stores the car and opens the car screen, so both results are checked after
        // this single click.
        click(addCar.findViewById(R.id.btn_submit));

        assertEquals(MyCarActivity.class.getName(), shadowOf(addCar).getNextStartedActivity().getComponent().getClassName());
        // get(0) expects the new car at the front of the stored list, which holds only this car.
        assertEquals("Olu's wagon", MyCarStorage.getCarList(addCar).get(0).getName());
    }

    @Test
    public void aRefreshShowsEachSlideOnceAndStopsTheLastTimer() {
        DashboardActivity dashboard = start(new Intent());
        // The timer is kept before the refresh, so the check can show that the refresh cancelled
        // it.
        Timer first = dashboard.sliderTimer;
        click(dashboard.findViewById(R.id.empty_button));

        // After the refresh the pager still has 2 pages, not 4, so the reload replaced the slides
        // instead of adding them again.
        assertEquals(2, dashboard.viewPager.getAdapter().getCount());
        // A cancelled timer takes no task.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() { public void run() { } }, 0));
    }

    @Test
    public void slidesWithoutADurationStayStill() throws IOException {
        // Neither slide has a duration, so no timer should be started.
        server.seedJson("Menu_Main.json", "{\"CenterItems\":[{\"Title\":\"Sale\"},{\"Title\":\"News\"}],\"Items\":[]}");
        DashboardActivity dashboard = start(new Intent());

        assertEquals(2, dashboard.viewPager.getAdapter().getCount());
        assertNull(dashboard.sliderTimer);
    }

    @Test
    public void theAccountButtonFollowsTheSignIn() {
        DashboardActivity dashboard = start(new Intent());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.regst_btn_action_bar).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.regst_btn_action_bar_2).getVisibility());

        // With no CUSTOMER_ID stored, the account button leads to sign-in.
        click(dashboard.findViewById(R.id.regst_btn_action_bar));
        assertEquals(SignInActivity.class.getName(), next(dashboard));

        // The ID is read at click time, so seeding it without rebuilding the dashboard is enough
        // to change where the button leads.
        server.seed("CUSTOMER_ID", "C100", PrefType.STRING);
        click(dashboard.findViewById(R.id.regst_btn_action_bar));
        assertEquals(ViewAllPointsActivity.class.getName(), next(dashboard));
    }

    @Test
    public void aStaticHeaderShowsTheEmailLinkInsteadOfTheCallRow() {
        // The flag is stored as the string "true", not as a boolean.
        server.seed("SHL", "true", PrefType.STRING);
        DashboardActivity dashboard = start(new Intent());

        assertEquals(View.GONE, dashboard.findViewById(R.id.call_text).getVisibility());
        click(dashboard.findViewById(R.id.email_text));
        // The email is wrapped in a chooser, so the mailto intent is taken from EXTRA_INTENT.
        Intent email = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // For a mailto URI, the scheme-specific part is the address itself.
        assertEquals("sales@northside.example", email.getData().getSchemeSpecificPart());
        assertEquals("Information Request", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theRatingPopupShowsOnceItsTimeHasPassed() {
        // Seeds a launch count of 4 and a last-prompt time six minutes ago (6 * 60_000 ms),
        // written in the pattern the app parses, so the popup shows during setup.
        server.seed("LAUNCH_COUNT_APP_RATE", 4, PrefType.INTEGER).seed("LAST_DATE_APP_RATE",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() - 6 * 60_000)), PrefType.STRING);
        DashboardActivity dashboard = start(new Intent());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming opens the store page for the app's own package.
        assertEquals("android.intent.action.VIEW market://details?id=com.cydevo.preston", next(dashboard));
    }

    @Test
    public void aReturningAccidentReportShowsItsMessage() {
        // The message comes in as a start extra and is shown in a dialog during creation, so no
        // click is needed.
        start(new Intent().putExtra("ACC_REPORT_MSG", "Your report 42 was sent."));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your report 42 was sent.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theSignatureMenuListsTheLeftMenuAndRoutesARow() throws IOException {
        // App 2's dashboard shows the menu button.
        String settings = new String(server.context().getAssets().open("appspecific.json").readAllBytes()).replace("\"a\": 101", "\"a\": 2");
        // String.replace matches only the exact text "a": 101, with its space. If the asset were
        // spaced differently the settings would stay unchanged, and the menu button assumed for
        // app 2 would not be checked.
        server.seedJson("appspecific.json", settings);
        DashboardActivity dashboard = start(new Intent());
        // The menu button opens SignatureMenuActivity, which is then built from that started
        // intent.
        click(dashboard.findViewById(R.id.menu_btn_action_bar));
        SignatureMenuActivity menu = Robolectric.buildActivity(SignatureMenuActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();

        assertEquals("Options", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = menu.findViewById(R.id.recyclerview);
        // The left menu has 7 rows. Row 0 opens a MenuActivity, like the contact tile on the
        // dashboard.
        assertEquals(7, list.getAdapter().getItemCount());
        click(row(list, 0));
        Intent contact = shadowOf(menu).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), contact.getComponent().getClassName());
    }
}
