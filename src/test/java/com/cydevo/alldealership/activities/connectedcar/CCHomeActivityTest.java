/*
 * Builds CCHomeActivity for a saved, named car and checks its name and VIN labels, the map camera
 * and marker at the vehicle's place, and the screen each icon opens. Setup triggers a request
 * whose answer ends up stored as the CURRENT_LAT preference, so the test waits for that before
 * handing the activity a mocked GoogleMap. onMapReady then reads the place. The test checks both
 * the zoom call captured on the static CameraUpdateFactory mock and the marker's position.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.MyCarStorage;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CCHomeActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void showsTheDefaultCarAndItsPlaceAndOpensEachScreen() {
        CarDetailsData car = new CarDetailsData();
        car.setVin("1HGCV1F34JA000101");
        car.setName("My Accord");
        MyCarStorage.saveCar(server.context(), car, false);
        // The "SHL" preference is seeded as "true" before the screen is built, as in the add car
        // test.
        server.seed("SHL", "true", PreferenceStore.PrefType.STRING);

        CCHomeActivity home = Robolectric.buildActivity(CCHomeActivity.class, new Intent()).setup().get();
        // The vehicle's place arrives asynchronously, so the map is not handed over until
        // CURRENT_LAT has been stored.
        server.waitFor(() -> PreferenceStore.get(home, "CURRENT_LAT", null, PreferenceStore.PrefType.STRING) != null);
        assertEquals("My Accord", ((TextView) home.findViewById(R.id.vehicle_id)).getText().toString());
        assertEquals("1HGCV1F34JA000101", ((TextView) home.findViewById(R.id.vehicle_vin)).getText().toString());

        GoogleMap map = mock(GoogleMap.class);
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        LatLng place = new LatLng(39.7392, -104.9903);
        // The camera call is verified inside the try, because the static mock records calls only
        // until it is closed. It is expected at zoom level 16 on the same place as the marker.
        try (MockedStatic<CameraUpdateFactory> cameras = mockStatic(CameraUpdateFactory.class)) {
            home.onMapReady(map);
            cameras.verify(() -> CameraUpdateFactory.newLatLngZoom(place, 16));
        }
        ArgumentCaptor<MarkerOptions> marker = ArgumentCaptor.forClass(MarkerOptions.class);
        verify(map).addMarker(marker.capture());
        assertEquals(place, marker.getValue().getPosition());

        // The arrays are parallel: icon i is expected to open screen i, and submit_btn opens the
        // geofence screen.
        int[] icons = {R.id.submit_btn, R.id.alert_icon, R.id.trip_history_icon, R.id.vehicle_status_icon};
        Class<?>[] screens = {CCGeoFenceActivity.class, CCAlertsActivity.class, CCTripHistoryActivity.class, CCVehicleStatusActivity.class};
        for (int i = 0; i < icons.length; i++) {
            // Idling before each click lets the previous click's work finish, so the next start
            // recorded belongs to this icon.
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(icons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
