/*
 * Checks that MapPinHoleActivity, in onMapReady, puts a titled marker on every hole's pin, draws
 * four polylines and moves the camera once. It also checks that a course file it cannot parse is
 * reported in a toast. No server rule is used; the map is a plain mock whose UI settings are a
 * mock too, and CameraUpdateFactory is mocked statically around onMapReady.
 */
package com.cydevo.alldealership.activities.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class MapPinHoleActivityTest {

    @Test
    public void everyHolesPinIsOnTheMap() {
        MapPinHoleActivity activity = Robolectric.buildActivity(MapPinHoleActivity.class).setup().get();
        // tvToolbarTitle is read directly, since the test sits in the activity's package.
        assertEquals("Holes & Pins", activity.tvToolbarTitle.getText().toString());
        GoogleMap map = mock(GoogleMap.class);
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            // Returning a mock CameraUpdate gives moveCamera a non-null argument.
            camera.when(() -> CameraUpdateFactory.newLatLngZoom(any(LatLng.class), any(Float.class))).thenReturn(mock(CameraUpdate.class));
            activity.onMapReady(map);
            // The camera centres on (40.17, -74.06) at zoom 16.
            camera.verify(() -> CameraUpdateFactory.newLatLngZoom(new LatLng(40.17, -74.06), 16f));
        }
        ArgumentCaptor<MarkerOptions> markers = ArgumentCaptor.forClass(MarkerOptions.class);
        // Every marker is captured, however many there are, and then matched by title and
        // latitude.
        verify(map, atLeastOnce()).addMarker(markers.capture());
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : markers.getAllValues()) {
            // Each entry reads like "Hole 1 - Pin 40.1712".
            titles.add(marker.getTitle() + " " + marker.getPosition().latitude);
        }
        for (int hole = 1; hole <= 4; hole++) {
            // Each hole's pin latitude is 40.1712 plus 0.002 for each hole before it, rounded to
            // six decimals so floating-point error cannot spoil the text match; for example, hole
            // 3 gives 40.1752.
            double green = Math.round((40.1712 + (hole - 1) * 0.002) * 1e6) / 1e6;
            // If the check fails, the message lists every captured title.
            assertTrue(titles.toString(), titles.contains("Hole " + hole + " - Pin " + green));
        }
        // One polyline is drawn per hole, which makes four.
        verify(map, times(4)).addPolyline(any(PolylineOptions.class));
        verify(map).moveCamera(any(CameraUpdate.class));
    }

    @Test
    public void unreadableCourseFileSaysSo() throws IOException {
        // Writing "{}" as holes_belmar.json in the app's external "Json" directory before the
        // activity is built leads to the toast that names that file.
        try (FileWriter out = new FileWriter(new File(StorageUtils.getOrCreateExternalDir(RuntimeEnvironment.getApplication(), "Json"), "holes_belmar.json"))) {
            out.write("{}");
        }
        Robolectric.buildActivity(MapPinHoleActivity.class).setup();
        assertEquals("Could not load holes_belmar.json.", ShadowToast.getTextOfLatestToast());
    }
}
