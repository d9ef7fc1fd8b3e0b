/*
 * Drives EvLocationMapActivity through one scenario. The server supplies two chargers, and each
 * row of the list holds a nested list of its equipment. The map gets one marker per charger. An
 * equipment filter narrows the list and adds markers again. A charger's info dialog has a positive
 * button that opens MapActivity with that charger's title.
 */
package com.cydevo.alldealership.activities.menu;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;

import app.util.JsonAssetLoader;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EvLocationMapActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void showsTheChargersWithTheirEquipmentFiltersByItAndGivesDirections() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // BaseActivity opens "evstations" with no extras.
        EvLocationMapActivity activity = Robolectric.buildActivity(EvLocationMapActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The test waits until both chargers have loaded.
        server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // Each row holds its own RecyclerView of equipment, and that list needs a layout of its
        // own before its rows can be read.
        RecyclerView equipment = list.getChildAt(0).findViewById(R.id.recyclerview);
        layOut(equipment);
        assertEquals("J1772", ((TextView) equipment.getChildAt(0).findViewById(R.id.tv_model)).getText().toString());

        GoogleMap map = mock(GoogleMap.class);
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        // addMarker returns a mock Marker instead of Mockito's default null.
        when(map.addMarker(any())).thenReturn(mock(Marker.class));
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            activity.onMapReady(map);
            // Two markers are added, one for each charger.
            verify(map, times(2)).addMarker(any());

            // Filters: the first charger's level and connector, then the second's.
            TextView dcFast = activity.findViewById(R.id.tv_equip_3);
            assertEquals("DC Fast", dcFast.getText().toString());
            dcFast.performClick();
            // Tapping "DC Fast" leaves one charger in the list and adds one more marker, which
            // brings the total to three addMarker calls.
            assertEquals(1, list.getAdapter().getItemCount());
            verify(map, times(3)).addMarker(any());
        }

        // Idling lets the filtered list update, and laying it out again makes row 0 the remaining
        // charger.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layOut(list);
        list.getChildAt(0).findViewById(R.id.iv_info).performClick();
        // The info icon shows an AlertDialog, and its positive button starts MapActivity once the
        // looper has been idled.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), directions.getComponent().getClassName());
        // The charger left after the DC Fast filter is "City Library fast charger".
        assertEquals("City Library fast charger", directions.getStringExtra("title"));
    }
}
