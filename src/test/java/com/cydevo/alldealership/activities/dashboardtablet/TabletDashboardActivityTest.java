/*
 * Checks the tablet dashboard: its top and center sliders, card grid, drawer list, call line and
 * sign-in buttons, all fed by the Menu_Main.json and dealer seeded in setUp. appspecific.json
 * turns on CARD_DASHBOARD and SHOW_ACCOUNT for account a=101. Tests build the screen with start(),
 * click views through click(), which idles the main looper and returns the started intent, and
 * read menu targets with menu(), which also asserts that the menu screen opened. Tests that need
 * other data reseed before calling start(), because the new activity picks up the data as it is
 * built.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabletDashboardActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws IOException {
        server.seedJson("appspecific.json", "{\"a\":101,\"CARD_DASHBOARD\":\"1\",\"SHOW_ACCOUNT\":true}");
        // The seeds include items meant to be dropped. The top list has one item for DFLID 6, and
        // the center list has an expired item and one for DFLID 6. With the preferred DFLID 5, the
        // sliders keep 1 top item and 2 center items.
        server.seedJson("Menu_Main.json", "{\"topItems\":[{\"Title\":\"Top\"},{\"Title\":\"Other dealer\",\"DFLID\":\"6\"}],"
                + "\"CenterItems\":[{\"Title\":\"Old\",\"ExpirationDate\":\"2019-01-01 00:00:00\"},{\"Title\":\"Other\",\"DFLID\":\"6\"},"
                + "{\"Title\":\"Sale\",\"DFLID\":\"5\",\"SliderDuration\":5,\"Type\":\"menu\",\"Url\":\"Menu_Specials\"},{\"Title\":\"News\"}],"
                + "\"Cards\":[{\"Title\":\"Service\",\"Subtitle\":\"Keep it running\",\"Description\":\"Oil, tires, brakes\",\"Type\":\"menu\",\"Url\":\"Menu_ServiceDepartment\","
                + "\"Actions\":[{\"Title\":\"Book\",\"Type\":\"menu\",\"Url\":\"Menu_Schedule\"},{\"Title\":\"Call\",\"Type\":\"call\"}]},"
                + "{\"Title\":\"Sales\",\"Actions\":[{\"Title\":\"Browse\",\"Type\":\"menu\",\"Url\":\"Menu_Inventory\"}]}],"
                + "\"Items\":[{\"Title\":\"Contact us\",\"Type\":\"menu\",\"Url\":\"Menu_Contact\"}]}");
        // PhoneNo feeds both the "Call us" text and the tel: URIs asserted below.
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\":\"5\",\"Title\":\"Northside Motors\",\"PhoneNo\":\"5550100100\",\"LogoURL\":\"logoXHD.png\"}", ItemData.class);
    }

    private TabletDashboardActivity start() {
        return Robolectric.buildActivity(TabletDashboardActivity.class).setup().get();
    }

    /** The screen the click started; idling lets the clicked view's debouncer accept the next click. */
    private Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, so a caller that reads the intent afterwards
        // fails at that point.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String menu(Intent intent) {
        // Checks the target screen before the cast, so a wrong navigation fails with a clear class
        // mismatch.
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
        return ((ItemData) intent.getParcelableExtra("MENU_ITEM")).getUrl();
    }

    @Test
    public void slidersDropExpiredAndOtherDealersItems() {
        TabletDashboardActivity activity = start();
        // Top: 2 seeded minus the other dealer's item leaves 1. Center: 4 minus the expired item
        // and the other dealer's item leaves 2, with Sale (DFLID 5) first.
        assertEquals(1, activity.viewTopPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.circlePageIndicator.getVisibility());
        // The first center page is Sale; its menu Type sends its Url, Menu_Specials, to the menu
        // screen.
        assertEquals("Menu_Specials", menu(click(activity, activity.viewPager.getChildAt(0))));
    }

    @Test
    public void reloadShowsEachSlideOnceAndStopsTheLastTimer() {
        TabletDashboardActivity activity = start();
        // Keeps the first load's slider timer so it can be checked after the reload replaces it.
        Timer first = activity.sliderTimer;
        // Clicking btnEmpty reloads the dashboard. Counts that stay at 1 and 2 show that the
        // reload does not append the slides a second time.
        click(activity, activity.btnEmpty);
        assertEquals(1, activity.viewTopPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // A cancelled timer takes no task.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() { public void run() { } }, 0));
    }

    @Test
    public void loadsWithoutSliderDurationCardActionsOrCards() throws IOException {
        // These center items have no SliderDuration and the only card has an empty Actions list.
        // The load must still build the slider and hide the card's first action button.
        server.seedJson("Menu_Main.json", "{\"topItems\":[],\"CenterItems\":[{\"Title\":\"Sale\"},{\"Title\":\"News\"}],"
                + "\"Cards\":[{\"Title\":\"Service\",\"Actions\":[]}],\"Items\":[]}");
        TabletDashboardActivity activity = start();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, activity.recyclerView.getChildAt(0).findViewById(R.id.action1).getVisibility());

        // With no cards at all, the whole grid is hidden; reseeding before a fresh start() is
        // enough for the new activity to see the change.
        server.seedJson("Menu_Main.json", "{\"topItems\":[],\"CenterItems\":[],\"Cards\":[],\"Items\":[]}");
        assertEquals(View.GONE, start().recyclerView.getVisibility());
    }

    @Test
    public void cardGridWithEachCardsActions() {
        TabletDashboardActivity activity = start();
        RecyclerView cards = activity.recyclerView;
        // The first child is the Service card, since cards are laid out in seeded order.
        View service = cards.getChildAt(0);
        assertEquals("Keep it running", ((TextView) service.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Call", ((TextView) service.findViewById(R.id.action2)).getText().toString());
        // The Sales card has a single action, so its second action button is hidden.
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.action2).getVisibility());
        // The card body opens its own Url, action1 opens the Book action's Menu_Schedule, and the
        // call-type action dials the dealer's PhoneNo.
        assertEquals("Menu_ServiceDepartment", menu(click(activity, service)));
        assertEquals("Menu_Schedule", menu(click(activity, service.findViewById(R.id.action1))));
        assertEquals("tel:5550100100", click(activity, service.findViewById(R.id.action2)).getDataString());
    }

    @Test
    public void drawerListOpensItsScreen() {
        TabletDashboardActivity activity = start();
        RecyclerView drawer = activity.navRecyclerview;
        // Lays out the drawer so its first row exists as a child before it is read and clicked.
        layOut(drawer);
        assertEquals("Contact us", ((TextView) drawer.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Menu_Contact", menu(click(activity, drawer.getChildAt(0))));
    }

    @Test
    public void callDialsTheDealer() {
        TabletDashboardActivity activity = start();
        // The label puts a fixed prefix before the seeded PhoneNo.
        assertEquals("Call us: 5550100100", activity.tvCall.getText().toString());
        Intent dial = click(activity, activity.ivCall);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100100", dial.getDataString());
    }

    @Test
    public void registerOrPointsBySignInState() {
        TabletDashboardActivity guest = start();
        // Without a CUSTOMER_ID, the points button is hidden and the register button leads to
        // sign-in.
        assertEquals(View.GONE, guest.btn_register_2.getVisibility());
        assertEquals(SignInActivity.class.getName(), click(guest, guest.btn_register).getComponent().getClassName());

        // Storing a CUSTOMER_ID before the next start makes the screen treat the user as signed
        // in, which swaps the visible button.
        server.seed("CUSTOMER_ID", "42", PreferenceStore.PrefType.STRING);
        TabletDashboardActivity member = start();
        assertEquals(View.GONE, member.btn_register.getVisibility());
        assertEquals(ViewAllPointsActivity.class.getName(), click(member, member.btn_register_2).getComponent().getClassName());
    }
}
