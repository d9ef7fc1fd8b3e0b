/*
 * Exercises the v3 dashboard: sliders and cards filtered by dealer, the error state and retry when
 * Menu_Main.json cannot be parsed, the side list, calling, sign-in state, both tab bar layouts,
 * and the valet popup handed on from the location picker. setUp seeds an appspecific.json with
 * APP_DISPLAY_VERSION v3, side menu and account turned on and title colors, plus the Menu_Main and
 * Menu_LeftNav files and a preferred dealer with DFLID 5. start(intent) builds the activity, and
 * passing null gives Robolectric's default intent. Each click is made with performClick and
 * followed by next(), which asserts which screen was started.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationMapActivity;
import com.cydevo.alldealership.activities.servicehistory.ServiceHistoryActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.valetparking.ValetParkingActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.util.JsonAssetLoader;
import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardV3ActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws IOException {
        server.seedJson("appspecific.json", "{\"a\":101,\"APP_DISPLAY_VERSION\":\"v3\",\"SHOW_ACCOUNT\":true,\"SHOW_SIDE_MENU\":true,"
                + "\"TITLE_BG_COLOR\":\"#1F3A5F\",\"TITLE_FG_COLOR\":\"#FFFFFF\",\"TITLE_BG_TRANSPARENCY\":\"0.8\"}");
        // The top list drops its DFLID 6 item and the center list drops its expired item, leaving
        // 1 top and 2 center items. The Items list also holds a DFLID 6 entry, leaving one card.
        server.seedJson("Menu_Main.json", "{\"topItems\":[{\"Title\":\"Top\"},{\"Title\":\"Other dealer\",\"DFLID\":\"6\"}],"
                + "\"CenterItems\":[{\"Title\":\"Old\",\"ExpirationDate\":\"2019-01-01 00:00:00\"},"
                + "{\"Title\":\"Sale\",\"DFLID\":\"5\",\"SliderDuration\":5,\"Type\":\"menu\",\"Url\":\"Menu_Specials\"},{\"Title\":\"News\"}],"
                + "\"Items\":[{\"Title\":\"More\",\"Type\":\"menu\",\"Url\":\"Menu_More\"},{\"Title\":\"Not here\",\"DFLID\":\"6\"}]}");
        // Menu_LeftNav.json feeds the side list; its single row opens Menu_Contact.
        server.seedJson("Menu_LeftNav.json", "{\"Items\":[{\"Title\":\"Contact us\",\"Type\":\"menu\",\"Url\":\"Menu_Contact\"}]}");
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\":\"5\",\"Title\":\"Northside Motors\",\"PhoneNo\":\"5550100100\",\"LogoURL\":\"logoXHD.png\"}", ItemData.class);
    }

    private DashboardV3Activity start(Intent intent) {
        return Robolectric.buildActivity(DashboardV3Activity.class, intent).setup().get();
    }

    /** The screen the last click started; idling lets the clicked view's debouncer accept the next click. */
    private Intent next(Activity activity, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void slidersAndCardsForThisDealerOpenTheirScreens() {
        DashboardV3Activity activity = start(null);
        assertEquals(1, activity.viewTopPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.circlePageIndicator.getVisibility());
        RecyclerView cards = activity.recyclerView;
        // One card remains, because "Not here" belongs to DFLID 6.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("More", ((android.widget.TextView) cards.getChildAt(0).findViewById(R.id.tv_card_title)).getText().toString());

        cards.getChildAt(0).performClick();
        assertEquals("Menu_More", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
        // The first center page is Sale, kept because its DFLID matches the preferred dealer.
        activity.viewPager.getChildAt(0).performClick();
        assertEquals("Menu_Specials", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
    }

    @Test
    public void anUnreadableMainMenuShowsTheErrorAndRetryReloads() throws IOException {
        // A lone "{" is not valid JSON, so loading fails and the screen switches to the error
        // state, naming the file.
        server.seedJson("Menu_Main.json", "{");
        DashboardV3Activity activity = start(null);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, activity.multiStateView.getViewState());
        assertEquals("Could not load Menu_Main.json.", activity.tvError.getText().toString());

        // Reseeding a valid file before the retry lets the same activity reload and show content
        // with one card.
        server.seedJson("Menu_Main.json", "{\"Items\":[{\"Title\":\"More\"}]}");
        activity.btnError.performClick();
        // Idling lets the reload triggered by the retry click finish before the view state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, activity.multiStateView.getViewState());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void sideListRowOpensItsScreen() {
        DashboardV3Activity activity = start(null);
        RecyclerView side = activity.findViewById(R.id.nav_recyclerview);
        // Lays out the side list so its first row, "Contact us", exists as a child.
        layOut(side);
        side.getChildAt(0).performClick();
        assertEquals("Menu_Contact", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
    }

    @Test
    public void callDialsTheDealer() {
        DashboardV3Activity activity = start(null);
        assertEquals("Call us: 5550100100", activity.tvCall.getText().toString());
        // Here the call is placed by clicking the "Call us" text itself.
        activity.tvCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100100", dial.getDataString());
    }

    @Test
    public void registerOrPointsBySignInState() {
        DashboardV3Activity guest = start(null);
        assertEquals(View.VISIBLE, guest.btn_register.getVisibility());
        assertEquals(View.GONE, guest.btn_register_2.getVisibility());
        // Guests also see the add-car prompt.
        assertEquals(View.VISIBLE, guest.tv_add_car.getVisibility());
        guest.btn_register.performClick();
        next(guest, SignInV3Activity.class);

        // A CUSTOMER_ID marks the user as signed in. The car list is stored under MY_CAR_LIST_101,
        // whose suffix matches a=101, and its first car is shown as year, make and model: "2015
        // Ford Focus".
        server.seed("CUSTOMER_ID", "42", PreferenceStore.PrefType.STRING);
        server.seed("MY_CAR_LIST_101", "[{\"VIN\":\"1FADP3F2XFL123456\",\"Year\":\"2015\",\"Make\":\"Ford\",\"Model\":\"Focus\"}]",
                PreferenceStore.PrefType.STRING);
        DashboardV3Activity member = start(null);
        assertEquals(View.GONE, member.btn_register.getVisibility());
        assertEquals("2015 Ford Focus", member.tv_car_model.getText().toString());
        member.btn_register_2.performClick();
        next(member, ViewAllPointsV3Activity.class);
    }

    @Test
    public void eachTabOfBothTabBars() throws IOException {
        DashboardV3Activity activity = start(null);
        // With v3, the first tab bar shows and the v5 bar is hidden.
        assertEquals(View.VISIBLE, activity.llTabBar.getVisibility());
        assertEquals(View.GONE, activity.ll_tab_bar_v5.getVisibility());
        activity.rlHome.performClick();
        // Home starts this same dashboard again.
        next(activity, DashboardV3Activity.class);
        activity.rlMyCars.performClick();
        // My Cars opens the menu screen with Menu_Signin.
        assertEquals("Menu_Signin", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
        activity.rlLocations.performClick();
        next(activity, MoreLocationMapActivity.class);
        activity.rlMore.performClick();
        assertEquals("Menu_More", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());

        // Reseeding APP_DISPLAY_VERSION as v5 swaps which tab bar the next activity shows.
        server.seedJson("appspecific.json", "{\"a\":101,\"APP_DISPLAY_VERSION\":\"v5\"}");
        DashboardV3Activity v5 = start(null);
        assertEquals(View.GONE, v5.llTabBar.getVisibility());
        assertEquals(View.VISIBLE, v5.ll_tab_bar_v5.getVisibility());
        v5.rl_home_v5.performClick();
        next(v5, DashboardV3Activity.class);
        v5.rl_history.performClick();
        // History opens the service history screen with a URL carrying the account and dealer,
        // a=101&DFLID=5.
        assertTrue(((ItemData) next(v5, ServiceHistoryActivity.class).getParcelableExtra("MENU_ITEM")).getUrl().contains("a=101&DFLID=5"));
        v5.rl_locations_v5.performClick();
        next(v5, MoreLocationMapActivity.class);
        v5.rl_profile.performClick();
        next(v5, RegistrationActivity.class);
    }

    @Test
    public void popupItemLeadsToValetParking() throws IOException {
        // The location picker of the first start hands the chosen dealer's popup item on, and counts it.
        server.seedJson("appspecific.json", new String(server.context().getAssets().open("appspecific.json").readAllBytes()).replace("\"v1\"", "\"v3\""));
        // Fills the shared AppConfig dealer and popup lists from the MenuPreferredDealer.json
        // asset before the picker is built.
        AppConfig.preferredDealers = JsonAssetLoader.loadItemsFromJson(server.context(), "MenuPreferredDealer.json");
        AppConfig.popupItems = JsonAssetLoader.loadPopupItems(server.context(), "MenuPreferredDealer.json");
        // The picker is built directly, with SOURCE set to SOURCE_SPLASH_ACTIVITY.
        Activity picker = Robolectric.buildActivity(MoreLocationActivity.class, new Intent().putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY")).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recyclerview);
        layOut(rows);
        // Clicks the first dealer row by adapter position, once the list has been laid out.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next(picker, DashboardV3Activity.class);
        // The count stored under VALET_POPUP_5 reads 1 after one pick; 0 is the default passed for
        // a missing key.
        assertEquals(1, PreferenceStore.get(server.context(), "VALET_POPUP_5", 0, PreferenceStore.PrefType.INTEGER));

        // Building the dashboard from the picker's intent shows the popup as an AlertDialog.
        DashboardV3Activity activity = start(intent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens valet parking with the popup item, whose title is "Valet
        // service".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Valet service", ((ItemData) next(activity, ValetParkingActivity.class).getParcelableExtra("MENU_ITEM")).getTitle(activity));
    }
}
