/*
 * Runs GasStationMapActivity with a menu item passed straight in its intent, checks the station
 * list the server fills, and then stands in for Google Maps with Mockito mocks. onMapReady is
 * called by hand on a mocked GoogleMap, so the markers, the camera moves and the filters can be
 * checked against it while CameraUpdateFactory's static methods stay mocked. The amenity filters
 * are tried both from the first amenity chip and from the popup list, and each one shrinks the
 * list and the markers to matching stations.
 */
package com.cydevo.alldealership.activities.station;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import app.util.JsonAssetLoader;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GasStationMapActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void showsTheStationsOnTheMapAndInTheListAndFiltersThem() {
        // Loaded into the static config before the activity is built.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        ItemData item = new ItemData();
        item.setTitle("Gas map");
        // BaseActivity hands a v1 url on as it is; the screen fills it in.
        item.setUrl("https://api.dealerlinks.example/app/v1/GetGasStations.aspx?a=SERVERID&lat=39.7401&lng=-104.9880");
        // The item is put straight under MENU_ITEM, so this path does not go through the menu.
        Intent intent = new Intent(server.context(), GasStationMapActivity.class).putExtra("MENU_ITEM", item);
        GasStationMapActivity activity = Robolectric.buildActivity(GasStationMapActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The count reaches 2 only after the server's response is bound.
        server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("Main Street Fuel", ((TextView) list.getChildAt(0).findViewById(R.id.tv_location)).getText().toString());
        // The rating is expected as the score over five.
        assertEquals("4.2/5", ((TextView) list.getChildAt(0).findViewById(R.id.tv_rating)).getText().toString());

        GoogleMap map = mock(GoogleMap.class);
        // Mockito would return null for these calls, so a UiSettings and a Marker are given for
        // the activity to use.
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        when(map.addMarker(any())).thenReturn(mock(Marker.class));
        // While this block is open, CameraUpdateFactory's static calls return mocks, so no real
        // map classes are needed; closing it undoes the mock.
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            // No map fragment calls back in a unit test, so the test hands over the mocked map
            // itself.
            activity.onMapReady(map);
            ArgumentCaptor<MarkerOptions> markers = ArgumentCaptor.forClass(MarkerOptions.class);
            // One marker per station, in list order.
            verify(map, times(2)).addMarker(markers.capture());
            List<MarkerOptions> options = markers.getAllValues();
            assertEquals("Main Street Fuel", options.get(0).getTitle());
            // The second marker is expected at the longitude of the Oak Avenue station.
            assertEquals(-105.0140, options.get(1).getPosition().longitude, 1e-9);
            verify(map).moveCamera(any());

            // The first filter is the first station's first amenity; it keeps that station only.
            TextView carWash = activity.findViewById(R.id.tv_equip_1);
            assertEquals("Car Wash", carWash.getText().toString());
            carWash.performClick();
            assertEquals(1, list.getAdapter().getItemCount());
            // The filter redraw adds one marker for the one station left, making three addMarker
            // calls in all.
            verify(map, times(3)).addMarker(any());
            // Idling here lets the next click through, for the reason given below.
            shadowOf(Looper.getMainLooper()).idle();
            carWash.performClick();
            // A second tap on the same chip removes the filter and shows both stations again.
            assertEquals(2, list.getAdapter().getItemCount());

            // The popup offers every amenity; picking one filters by it.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.iv_equip_popup).performClick();
            // ButterKnife takes clicks again once the main looper has run (its flag is static).
            shadowOf(Looper.getMainLooper()).idle();
            Dialog popup = ShadowDialog.getLatestDialog();
            // The popup's list sits as the first child of the dialog's custom frame.
            RecyclerView features = (RecyclerView) ((ViewGroup) popup.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            layOut(features);
            // Three amenities are offered across the two stations.
            assertEquals(3, features.getAdapter().getItemCount());
            // Picking the third leaves only Oak Avenue Gas.
            features.getChildAt(2).performClick();
            assertEquals(1, list.getAdapter().getItemCount());
            layOut(list);
            assertEquals("Oak Avenue Gas", ((TextView) list.getChildAt(0).findViewById(R.id.tv_location)).getText().toString());

            // A row shows its station on the map.
            list.getChildAt(0).performClick();
            // A row tap is expected to animate the camera to its station.
            verify(map, atLeastOnce()).animateCamera(any());
        }
    }
}
