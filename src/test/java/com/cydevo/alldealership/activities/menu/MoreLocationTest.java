/*
 * Exercises the location picker, MoreLocationActivity, and its map screen,
 * MoreLocationMapActivity, against the dealer list fetched in the @Before step. The tests check
 * what a chosen location stores and which screen it opens. The SOURCE extra decides the flow. From
 * the splash source, a pick writes the dealer into AppConfig and preferences and opens a
 * dashboard. From the menu source, a pick opens that dealer's contact menu. Setup leaves
 * AppConfig.preferredDealer unset, as it is before a first choice, so tests starting from the menu
 * set it themselves. The map test swaps in Mockito mocks for GoogleMap and CameraUpdateFactory so
 * markers and camera moves can be counted, and the location tests feed a position to Robolectric's
 * LocationManager before turning on Near me.
 */
package com.cydevo.alldealership.activities.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;
import static testsupport.StandInServer.layOut;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.JsonAssetLoader;
import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MoreLocationTest {
    @Rule public final StandInServer server = new StandInServer();

    /** The settings and the dealer list, as the splash screen loads them before a dealer is chosen. */
    @Before
    public void loadTheDealers() throws IOException {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        String url = BaseActivity.replaceServerId("https://api.dealerhub.example/app/v2/GetPreferredDealer.aspx?a=SERVERID", server.context());
        // execute() makes the Retrofit call synchronously, so the list and popups are ready before
        // any test builds a screen.
        InboxResponse dealers = AppController.getInstance().getApiService().getMenuPreferredDealers(url).execute().body();
        AppConfig.preferredDealers = dealers.getInboxList();
        // The V3 test appends to this list, and the item a V3 dashboard receives is taken from it.
        AppConfig.popupItems = dealers.getPopupItemList();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A layout pass is needed before view holders exist to be looked up by position.
        layOut(list);
        return list;
    }

    private static View row(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity picker() {
        // SOURCE_SPLASH_ACTIVITY starts the picker in first-start mode, where a pick leads to a
        // dashboard rather than a contact menu.
        return Robolectric.buildActivity(MoreLocationActivity.class, new Intent().putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY")).setup().get();
    }

    @Test
    public void pickingALocationStoresTheDealerAndOpensTheDashboard() {
        Activity picker = picker();
        // The body shop is another dealer's alternate location, so it is not offered.
        assertEquals(2, list(picker).getAdapter().getItemCount());
        // With two rows the search bar stays hidden; the six-location test shows it visible.
        assertEquals(View.GONE, picker.findViewById(R.id.rl_search).getVisibility());
        // The phone icon inside the row handles its own click and dials the number as a tel: URI,
        // without choosing the location.
        click(row(picker, 1).findViewById(R.id.phone));
        assertEquals("tel:5550200200", shadowOf(picker).getNextStartedActivity().getDataString());

        click(row(picker, 1));
        Intent dashboard = shadowOf(picker).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // CLEAR_TASK is tested as a bit mask because other flags may be set alongside it; it
        // leaves the dashboard as the only screen in the task.
        assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Row 1 is Southside Auto, dealer 6; choosing it sets the static dealer and both stored
        // preferences.
        assertEquals("6", AppConfig.preferredDealer.getDlfId());
        assertEquals("6", PreferenceStore.get(server.context(), "SELECTED_DFLID", "", PreferenceStore.PrefType.STRING));
        assertEquals("Southside Auto", PreferenceStore.get(server.context(), "SELECTED_LOCATION", "", PreferenceStore.PrefType.STRING));
    }

    @Test
    public void inAV3AppPickingALocationHandsItsDashboardTheValetItemUpToItsCount() throws IOException {
        // The asset is read from disk and every quoted "v1" is swapped for "v3", giving the same
        // settings marked as a V3 app; it is then seeded under the asset's name.
        String v3 = new String(Files.readAllBytes(Paths.get("src/main/assets/appspecific.json"))).replace("\"v1\"", "\"v3\"");
        server.seedJson("appspecific.json", v3);
        // Dealer 5's valet popup count starts at 2, and the pick below raises it to 3.
        server.seed("VALET_POPUP_5", 2, PreferenceStore.PrefType.INTEGER);
        // A Gson round trip makes an independent copy, so changing its dealer and title leaves the
        // first popup untouched.
        ItemData bodyShop = new Gson().fromJson(new Gson().toJson(AppConfig.popupItems.get(0)), ItemData.class);
        bodyShop.setDlfId("6");
        bodyShop.setTitle("Body shop");
        AppConfig.popupItems.add(bodyShop);
        Activity picker = picker();
        click(row(picker, 0));
        Intent dashboard = shadowOf(picker).getNextStartedActivity();
        assertEquals(DashboardV3Activity.class.getName(), dashboard.getComponent().getClassName());
        // Row 0 is dealer 5, so its dashboard receives the first popup, the valet item.
        assertEquals("Valet service", ((ItemData) dashboard.getParcelableExtra("MENU_ITEM")).getTitle(server.context()));
        assertEquals(3, PreferenceStore.get(server.context(), "VALET_POPUP_5", 0, PreferenceStore.PrefType.INTEGER));

        // With the stored count now 3, a second pick of the same location hands the dashboard no
        // item.
        Activity again = picker();
        click(row(again, 0));
        assertNull(shadowOf(again).getNextStartedActivity().getParcelableExtra("MENU_ITEM"));
        // Its popup comes after the other location's.
        Activity southside = picker();
        click(row(southside, 1));
        assertEquals("Body shop", ((ItemData) shadowOf(southside).getNextStartedActivity().getParcelableExtra("MENU_ITEM")).getTitle(server.context()));
    }

    @Test
    public void inAV3AppAHeaderRowBoundWhereALocationWasShowsNoWhiteCard() throws IOException {
        // The config is reloaded right after seeding because the adapters are built directly
        // below, and no picker activity is started to load it.
        server.seedJson("appspecific.json", new String(Files.readAllBytes(Paths.get("src/main/assets/appspecific.json"))).replace("\"v1\"", "\"v3\""));
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // An empty type with only a title marks this as a header row rather than a location.
        ItemData header = new ItemData();
        header.setType("");
        header.setTitle("Colorado");
        ArrayList<ItemData> rows = new ArrayList<>(Arrays.asList(AppConfig.preferredDealers.get(0), header));
        // A bare Activity is enough as the context the adapters inflate with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {new MoreLocationMapRecyclerAdapter(activity, rows, null), new MenuRecyclerAdapter(activity, rows, null)}) {
            // One holder is bound at both positions in turn, as RecyclerView does when it recycles
            // a row, and view type 0 is used for both.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, 0);
            adapter.bindViewHolder(holder, 1);
            // After the header is bound where the location was, the card must be transparent, so
            // the colour set for the location row must not carry over.
            assertEquals(Color.TRANSPARENT, ((CardView) holder.itemView).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void leavingThePickerAtFirstStartWithoutAChoiceKeepsNoDealer() {
        ActivityController<MoreLocationActivity> picker = Robolectric.buildActivity(MoreLocationActivity.class,
                new Intent().putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY")).setup();
        // Backing out and then running the lifecycle through destroy must not choose a dealer:
        // preferredDealer stays null as setup left it.
        picker.get().onBackPressed();
        picker.pause().stop().destroy();
        assertNull(AppConfig.preferredDealer);
    }

    @Test
    public void withNoLocationsTheMapButtonOpensTheMapAndLeavingKeepsTheDealer() {
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
        // An empty list leaves the screen no rows, yet the map button still works and passes the
        // current dealer, dlfId 5.
        AppConfig.preferredDealers = new ArrayList<>();
        Intent intent = new Intent().putExtra("SOURCE", "SOURCE_MENU_ACTIVITY").putExtra("MENU_ITEM", AppConfig.preferredDealer);
        ActivityController<MoreLocationActivity> locations = Robolectric.buildActivity(MoreLocationActivity.class, intent).setup();
        click(locations.get().findViewById(R.id.map_btn));
        assertEquals("5", ((ItemData) shadowOf(locations.get()).getNextStartedActivity().getParcelableExtra("MENU_ITEM")).getDlfId());
        // Destroying the screen keeps the dealer that was current on entry.
        locations.pause().stop().destroy();
        assertEquals("5", AppConfig.preferredDealer.getDlfId());
    }

    @Test
    public void fromSixLocationsOnTheSearchBoxFiltersAsYouTypeAndCallsTheOneShown() throws InterruptedException {
        for (String town : new String[] {"Lakewood", "Golden", "Aurora"}) {
            // Each copy is a Gson round trip of dealer 0 with a new title and phone, taking the
            // list from three to six entries; the phone is 555 plus the town name's length, so
            // Golden gives 5556.
            ItemData location = new Gson().fromJson(new Gson().toJson(AppConfig.preferredDealers.get(0)), ItemData.class);
            location.setTitle(town + " Motors");
            location.setPhoneNo("555" + town.length());
            AppConfig.preferredDealers.add(location);
        }
        Activity picker = picker();
        // With six locations the search bar is shown.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_search).getVisibility());
        ((EditText) picker.findViewById(R.id.et_search)).setText("golden");
        // The search runs once the typing has paused, by the wall clock.
        Thread.sleep(400);
        // The sleep passes real time, and idleFor then advances the main looper's clock by 700 ms
        // and runs what is queued, so a search waiting on either clock has fired.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        // The lowercase query still matches Golden Motors, so matching ignores case and one row
        // remains.
        assertEquals(1, list(picker).getAdapter().getItemCount());
        assertEquals("Golden Motors", ((TextView) row(picker, 0).findViewById(R.id.title)).getText());
        click(row(picker, 0).findViewById(R.id.phone));
        assertEquals("tel:5556", shadowOf(picker).getNextStartedActivity().getDataString());
    }

    @Test
    public void fromTheMenuARowOpensItsContactMenuAndTheMapButtonTheMap() {
        // Coming from the menu, the current dealer must already be set before the screen starts.
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
        Intent intent = new Intent().putExtra("SOURCE", "SOURCE_MENU_ACTIVITY").putExtra("MENU_ITEM", AppConfig.preferredDealer);
        Activity locations = Robolectric.buildActivity(MoreLocationActivity.class, intent).setup().get();
        // Row 1 is Southside Auto: the pick opens its Menu_Contact menu, sets menuIndex to 1,
        // which MenuActivityTest shows hides the More Locations row, and makes dealer 6 current.
        click(row(locations, 1));
        Intent menu = shadowOf(locations).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Menu_Contact", ((ItemData) menu.getParcelableExtra("MENU_ITEM")).getUrl());
        assertEquals(1, AppConfig.menuIndex);
        assertEquals("6", AppConfig.preferredDealer.getDlfId());

        // From the list, the map button opens the map screen.
        click(locations.findViewById(R.id.map_btn));
        assertEquals(MoreLocationMapActivity.class.getName(), shadowOf(locations).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMapPlacesEveryDealerAndItsSwitchesChangeTheTypeAndWhichShow() {
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
        Intent intent = new Intent().putExtra("SOURCE", "SOURCE_MENU_ACTIVITY").putExtra("MENU_ITEM", AppConfig.preferredDealer);
        MoreLocationMapActivity map = Robolectric.buildActivity(MoreLocationMapActivity.class, intent).setup().get();
        // Deep stubs let chained calls on the map, such as reaching its settings, return mocks
        // instead of null.
        GoogleMap googleMap = mock(GoogleMap.class, org.mockito.Answers.RETURNS_DEEP_STUBS);
        // Each added marker is a mock whose position is the one from its MarkerOptions, so code
        // reading marker positions sees real coordinates.
        when(googleMap.addMarker(any())).thenAnswer(call -> {
            Marker marker = mock(Marker.class);
            when(marker.getPosition()).thenReturn(((MarkerOptions) call.getArgument(0)).getPosition());
            return marker;
        });
        // The static mock lasts until this block closes; CameraUpdateFactory normally needs an
        // initialised Maps runtime, and here its calls are only recorded.
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            // Called directly with the mock map; three markers means one per dealer, the body shop
            // included.
            map.onMapReady(googleMap);
            verify(googleMap, times(3)).addMarker(any());
            ((Switch) map.findViewById(R.id.map_theme_switch)).setChecked(true);
            // Turning the theme switch on must switch the map to the satellite type.
            verify(googleMap).setMapType(GoogleMap.MAP_TYPE_SATELLITE);

            click(row(map, 1));
            // The details line is the location's title, a newline, then its address.
            assertEquals("Southside Auto\n200 Oak Ave, Springfield, CO 80002", ((TextView) map.findViewById(R.id.location_details_tv)).getText());
            verify(googleMap).animateCamera(any());
            // The camera must move to the tapped location at zoom 15; the recorded static call is
            // matched with these exact coordinates.
            camera.verify(() -> CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(39.6133, -105.0166), 15));

            // Near me, 50 miles around a point south of the city: the two Southside locations.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(39.0);
            here.setLongitude(-105.0);
            // The permission is granted first so the screen may read this simulated fix.
            shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            ((Switch) map.findViewById(R.id.map_loc_switch)).setChecked(true);
            // Southside Auto sits at latitude 39.6133, about 0.61 × 69 ≈ 42 miles north of 39.0
            // and inside the radius. Northside, at 39.7392, is about 51 miles away on latitude
            // alone, so two rows stay.
            assertEquals(2, list(map).getAdapter().getItemCount());
            // Mockito counts calls over the whole test, so five means the first three markers plus
            // two drawn for the filtered locations.
            verify(googleMap, times(5)).addMarker(any());
        }
        // The arrow on the first filtered row, a dealer 6 location, opens its contact menu and
        // makes dealer 6 current.
        click(row(map, 0).findViewById(R.id.arrow));
        Intent contact = shadowOf(map).getNextStartedActivity();
        assertEquals("Menu_Contact", ((ItemData) contact.getParcelableExtra("MENU_ITEM")).getUrl());
        assertEquals("6", AppConfig.preferredDealer.getDlfId());
        // The list button leads back to the picker screen.
        click(map.findViewById(R.id.list_btn));
        assertEquals(MoreLocationActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearMeWithNoLocationNearShowsTheEmptyState() {
        AppConfig.preferredDealer = AppConfig.preferredDealers.get(0);
        Intent intent = new Intent().putExtra("SOURCE", "SOURCE_MENU_ACTIVITY").putExtra("MENU_ITEM", AppConfig.preferredDealer);
        Activity map = Robolectric.buildActivity(MoreLocationMapActivity.class, intent).setup().get();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This point lies about 31 degrees of longitude east of the dealers, well over a thousand
        // miles, so none stays in range.
        Location newYork = new Location(LocationManager.GPS_PROVIDER);
        newYork.setLatitude(40.71);
        newYork.setLongitude(-74.0);
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(newYork);
        ((Switch) map.findViewById(R.id.map_loc_switch)).setChecked(true);
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, ((MultiStateView) map.findViewById(R.id.multistateview)).getViewState());
        // The empty state's button restores the full list of all three dealers.
        click(map.findViewById(R.id.empty_button));
        assertEquals(3, list(map).getAdapter().getItemCount());
    }
}
