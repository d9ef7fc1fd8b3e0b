/*
 * Tests MapActivity, which is given a place's coordinates, title and address as string extras,
 * marks the place on the map and hands directions to a Google Maps URL. It also tests the valet
 * parking screen that opens it. GoogleMap is a Mockito mock and CameraUpdateFactory is mocked
 * statically, so onMapReady can be called directly and its calls verified. The second test fetches
 * the preferred dealers through the app's own API service, then passes the first popup item to
 * ValetParkingActivity.
 */
package com.cydevo.alldealership.activities.map;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.valetparking.ValetParkingActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Answers;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void directionsShowThePlaceAndStartTheMapsApp() {
        // Latitude and longitude travel as strings; the marker check below expects them as a
        // LatLng of the same numbers.
        Intent intent = new Intent().putExtra("lat", "39.7392").putExtra("lon", "-104.9903")
                .putExtra("title", "Northside Motors").putExtra("ADDRESS", "100 Main St");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("100 Main St", ((TextView) map.findViewById(R.id.address)).getText());
        // Deep stubs make chained calls on the map return mocks instead of null.
        GoogleMap googleMap = mock(GoogleMap.class, Answers.RETURNS_DEEP_STUBS);
        // The static mock lasts only for this block and is closed when the block ends.
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            map.onMapReady(googleMap);
            verify(googleMap).addMarker(argThat(marker -> marker.getPosition().equals(new LatLng(39.7392, -104.9903))
                    && marker.getTitle().equals("Northside Motors")));
            // The camera centres on the place at zoom level 15.
            camera.verify(() -> CameraUpdateFactory.newLatLngZoom(new LatLng(39.7392, -104.9903), 15));
            verify(googleMap).moveCamera(any());
        }
        click(map.findViewById(R.id.directions_btn));
        Intent maps = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination is "lat,lon", with the comma percent-encoded as %2C.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=39.7392%2C-104.9903", maps.getDataString());
    }

    @Test
    public void theValetItemsDirectionsButtonOpensTheMap() throws IOException {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        String url = BaseActivity.replaceServerId("https://api.dealerhub.example/app/v2/GetPreferredDealer.aspx?a=SERVERID", server.context());
        // execute() runs the Retrofit call synchronously, so the dealers are there before the
        // valet screen is built.
        InboxResponse dealers = AppController.getInstance().getApiService().getMenuPreferredDealers(url).execute().body();
        // The first inbox entry becomes the preferred dealer before the valet screen is built.
        AppConfig.preferredDealer = dealers.getInboxList().get(0);
        ItemData valet = dealers.getPopupItemList().get(0);

        // The menu item arrives as the "MENU_ITEM" extra, and its title shows in the toolbar.
        Activity screen = Robolectric.buildActivity(ValetParkingActivity.class, new Intent().putExtra("MENU_ITEM", valet)).setup().get();
        assertEquals("Valet service", ((TextView) screen.findViewById(R.id.toolbar_title)).getText());
        click(screen.findViewById(R.id.valet_direction_btn));
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("39.7392", map.getStringExtra("lat"));
        // The address extra holds street, city, state and ZIP code.
        assertEquals("100 Main St, Springfield, CO 80001", map.getStringExtra("ADDRESS"));
    }
}
