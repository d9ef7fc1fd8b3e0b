/*
 * Tests the v4 dashboard: the location line, the login and garage buttons, the browse and schedule
 * menus, and the side menu dialog built from Menu_Left.json. setUp seeds APP_DISPLAY_VERSION v4
 * for account 101, a side menu of two sections and a preferred dealer. storeCar() adds one car
 * under MY_CAR_LIST_101, and the tests show that stored cars decide whether the screen acts for an
 * owner or a guest. openSideMenu opens the dialog and lays out its list, and next() idles the main
 * looper and asserts which screen was started.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardV4ActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws IOException {
        server.seedJson("appspecific.json", "{\"a\":101,\"APP_DISPLAY_VERSION\":\"v4\"}");
        // Two sections, each with one row. An owner sees 4 entries (two headers, two rows); with
        // no cars, only 2 are listed.
        server.seedJson("Menu_Left.json", "{\"Items\":[{\"Title\":\"MY PROFILE\",\"Items\":[{\"Title\":\"My Car\",\"Subtitle\":\"Vehicle\",\"Tag\":13}]},"
                + "{\"Title\":\"DEALERSHIP\",\"Items\":[{\"Title\":\"Contact\",\"Subtitle\":\"Call or e-mail\",\"Type\":\"menu\",\"Url\":\"Menu_Contact\"}]}]}");
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\":\"5\",\"Title\":\"Northside Motors\",\"LogoURL\":\"logoXHD.png\"}", ItemData.class);
    }

    /**
     * Stores one car for account 101; the key's suffix matches the a value seeded in
     * appspecific.json.
     */
    private void storeCar() {
        server.seed("MY_CAR_LIST_101", "[{\"VIN\":\"1FADP3F2XFL123456\",\"Year\":\"2015\",\"Make\":\"Ford\",\"Model\":\"Focus\"}]",
                PreferenceStore.PrefType.STRING);
    }

    private DashboardV4Activity start() {
        return Robolectric.buildActivity(DashboardV4Activity.class).setup().get();
    }

    /** The screen the last click started; idling lets the clicked view's debouncer accept the next click. */
    private Intent next(Activity activity, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void locationLineOpensThePicker() {
        // The stored SELECTED_LOCATION name is what the location line shows after its prefix.
        server.seed("SELECTED_LOCATION", "Northside Motors", PreferenceStore.PrefType.STRING);
        DashboardV4Activity activity = start();
        assertEquals("Current location: Northside Motors", activity.tvLocation.getText().toString());
        activity.tvLocation.performClick();
        Intent picker = next(activity, MoreLocationActivity.class);
        // The picker is opened with SOURCE set to SOURCE_SPLASH_ACTIVITY.
        assertEquals("SOURCE_SPLASH_ACTIVITY", picker.getStringExtra("SOURCE"));
    }

    @Test
    public void loginOrGarageByStoredCars() {
        DashboardV4Activity guest = start();
        // With no stored car, the garage button is hidden and login goes to sign-in.
        assertEquals(View.GONE, guest.btGarage.getVisibility());
        guest.btLogin.performClick();
        next(guest, SignInV3Activity.class);

        // Storing a car before the next start swaps the login button for the garage button.
        storeCar();
        DashboardV4Activity owner = start();
        assertEquals(View.GONE, owner.btLogin.getVisibility());
        owner.btGarage.performClick();
        next(owner, MyCarActivity.class);
    }

    @Test
    public void browseAndScheduleMenus() {
        DashboardV4Activity activity = start();
        activity.btBrowse.performClick();
        assertEquals("Menu_Inventory", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
        activity.btShedule.performClick();
        // btShedule leads to the Menu_ServiceDepartment menu.
        assertEquals("Menu_ServiceDepartment", ((ItemData) next(activity, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
    }

    private RecyclerView openSideMenu(DashboardV4Activity activity) {
        activity.ivHamMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is a dialog, so its list is found through the latest dialog rather than through
        // the activity.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.popup_recycler);
        layOut(rows);
        return rows;
    }

    private String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void sideMenuSectionsAndRowsOpenTheirScreens() {
        storeCar();
        DashboardV4Activity owner = start();
        RecyclerView rows = openSideMenu(owner);
        // Four rows: the MY PROFILE header, My Car, the DEALERSHIP header and Contact.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("MY PROFILE", text(rows, 0, R.id.tv_header));
        assertEquals("My Car", text(rows, 1, R.id.tv_title));
        assertEquals("DEALERSHIP", text(rows, 2, R.id.tv_header));
        // The dialog's login button is hidden for an owner.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.bt_login).getVisibility());
        // Row 3 is Contact; clicking it opens Menu_Contact and also dismisses the dialog.
        rows.getChildAt(3).performClick();
        assertEquals("Menu_Contact", ((ItemData) next(owner, MenuActivity.class).getParcelableExtra("MENU_ITEM")).getUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty stored car list counts as a guest, so only 2 rows remain and the dialog's login
        // button leads to sign-in.
        server.seed("MY_CAR_LIST_101", "[]", PreferenceStore.PrefType.STRING);
        DashboardV4Activity guest = start();
        rows = openSideMenu(guest);
        assertEquals(2, rows.getAdapter().getItemCount());
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.bt_login).performClick();
        next(guest, SignInV3Activity.class);
    }

    @Test
    public void sideMenuClosesAfterTheScreenResumes() {
        // Keeps the controller so the test can drive pause and resume after the menu is open.
        ActivityController<DashboardV4Activity> screen = Robolectric.buildActivity(DashboardV4Activity.class).setup();
        openSideMenu(screen.get());
        // Pauses and resumes while the menu is open; the close icon must still dismiss the dialog
        // afterwards.
        screen.pause().resume();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.iv_close).performClick();
        assertFalse(menu.isShowing());
    }
}
