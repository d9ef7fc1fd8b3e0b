/*
 * Drives MenuActivity under Robolectric with a Contact Us menu item. The tests check which rows it
 * lists, where a row leads, and how the screen fails without an item or a menu file. The @Before
 * step fills AppConfig's static dealer fields the way the splash screen would: it fetches the
 * preferred-dealer list through the app's API service and makes the first entry the chosen dealer.
 * Every test relies on that state being in place before its activity is built. contactMenu builds
 * the activity through its full setup, and rows lays the list out before reading it.
 */
package com.cydevo.alldealership.activities.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    /** The settings and the dealer list, as the splash screen loads them; the first dealer chosen. */
    @Before
    public void loadTheDealers() throws IOException {
        // AppConfig's fields are static, so they are set here before each test and are then read
        // by every activity the test builds.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        String url = BaseActivity.replaceServerId("https://api.dealerhub.example/app/v2/GetPreferredDealer.aspx?a=SERVERID", server.context());
        // Retrofit's execute() runs the call synchronously, so the list is in place before this
        // method returns; body() is the parsed response.
        InboxResponse dealers = AppController.getInstance().getApiService().getMenuPreferredDealers(url).execute().body();
        AppConfig.preferredDealers = dealers.getInboxList();
        // Index 0 is the dealer whose latitude and name the Directions row later passes on:
        // 39.7392 and Northside Motors.
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
    }

    private static Activity contactMenu() {
        ItemData contact = new ItemData("Contact Us", 14, "menu", null);
        // The URL names the menu file the activity loads; the third test shows an unknown name,
        // Menu_Specials, being reported.
        contact.setUrl("Menu_Contact");
        // Robolectric's setup() runs create, start, postCreate and resume and makes the activity
        // visible, so the rows are bound when this returns.
        return Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("MENU_ITEM", contact)).setup().get();
    }

    private static List<String> rows(Activity menu) {
        RecyclerView list = menu.findViewById(R.id.recyclerview);
        // View holders are only created by a layout pass, so findViewHolderForAdapterPosition
        // would return null without it.
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A hidden row is recorded as an empty string rather than skipped, so list positions
            // keep matching adapter positions.
            titles.add(row.getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(R.id.title)).getText().toString() : "");
        }
        return titles;
    }

    @Test
    public void theContactMenuListsThisDealersRowsAndARowOpensItsScreen() {
        Activity menu = contactMenu();
        assertEquals("Contact Us", ((TextView) menu.findViewById(R.id.toolbar_title)).getText());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.logo).getVisibility());
        // Body Shop Hours belongs to dealer 6; More Locations shows only in a group app.
        assertEquals(List.of("Call Sales", "Call Service", "Email Us", "Directions", "Visit Our Website"), rows(menu));

        // Position 3 is Directions in the list checked above; the click must start MapActivity
        // with the chosen dealer's latitude and name.
        click(((RecyclerView) menu.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(3).itemView);
        Intent directions = shadowOf(menu).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), directions.getComponent().getClassName());
        assertEquals("39.7392", directions.getStringExtra("lat"));
        assertEquals("Northside Motors", directions.getStringExtra("title"));
    }

    @Test
    public void aGroupAppKeepsTheLocationsRowUnlessALocationsMenuIsOpen() {
        // GROUP_VERSION is read from preferences, so seeding it true before the activity is built
        // turns on the More Locations row.
        server.seed("GROUP_VERSION", true, PreferenceStore.PrefType.BOOLEAN);
        assertTrue(rows(contactMenu()).contains("More Locations"));
        // With menuIndex at 1 the same group app hides the row; the locations screen sets this
        // value when it opens a contact menu, as MoreLocationTest checks.
        AppConfig.menuIndex = 1;
        assertTrue(!rows(contactMenu()).contains("More Locations"));
    }

    @Test
    public void withoutAMenuItemTheMenuClosesWithItsMessageAndAMissingMenuFileShowsTheError() {
        // SOURCE alone is not enough: without MENU_ITEM the activity shows a toast and finishes
        // during setup.
        Activity menu = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("SOURCE", "x")).setup().get();
        assertEquals(menu.getString(R.string.error_missing_parameters), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());

        ItemData missing = new ItemData("Specials", 14, "menu", null);
        missing.setUrl("Menu_Specials");
        Activity broken = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("MENU_ITEM", missing)).setup().get();
        // The toast names the menu file that failed to load, while the screen itself shows the
        // generic menu error string.
        assertEquals("Could not load Menu_Specials.", ShadowToast.getTextOfLatestToast());
        assertEquals(broken.getString(R.string.error_menu_activity), ((TextView) broken.findViewById(R.id.error_textView)).getText());
    }
}
